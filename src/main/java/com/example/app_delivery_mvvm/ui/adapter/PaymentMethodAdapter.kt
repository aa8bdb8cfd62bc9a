/*
 * Lists payment options by name and passes the tapped one to the onSelect callback. The list
 * starts empty and is filled through set.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ItemOptionDomain

class PaymentMethodAdapter(
    private val onSelect: (ItemOptionDomain) -> Unit
) : LineAdapter<ItemOptionDomain, PaymentMethodAdapter.PaymentMethodViewHolder>() {

    class PaymentMethodViewHolder(parent: ViewGroup) : LineViewHolder(parent)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaymentMethodViewHolder(parent)

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.title.text = items[position].name
        holder.itemView.setOnClickListener(AdapterViewClickListener(holder, this, 8))
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: PaymentMethodViewHolder, adapter: PaymentMethodAdapter, view: View) {
            // Nothing is reported when the holder has no current position, since itemAt then
            // returns null.
            adapter.itemAt(holder)?.let(adapter.onSelect)
        }
    }
}
