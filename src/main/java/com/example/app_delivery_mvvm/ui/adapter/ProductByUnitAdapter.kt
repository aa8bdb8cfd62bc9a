/*
 * Shows invoice lines with the shared bindProduct text and passes the tapped line to onSelect. The
 * list is supplied later through set.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain

class ProductByUnitAdapter(
    private val onSelect: (InvoiceDetailDomain) -> Unit
) : LineAdapter<InvoiceDetailDomain, ProductByUnitAdapter.ProductsViewHolder>() {

    class ProductsViewHolder(parent: ViewGroup) : LineViewHolder(parent)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductsViewHolder(parent)

    override fun onBindViewHolder(holder: ProductsViewHolder, position: Int) {
        /**
         * bindProduct fills only the text, so the listener is attached here on every bind.
         */
        bindProduct(holder, items[position])
        holder.itemView.setOnClickListener(AdapterViewClickListener(holder, this, 10))
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: ProductsViewHolder, adapter: ProductByUnitAdapter, view: View) {
            // Reads the item by the holder's current position and ignores taps on unbound holders.
            adapter.itemAt(holder)?.let(adapter.onSelect)
        }
    }
}
