/*
 * Lists options by name and hands the tapped option to the onSelect callback given at
 * construction. The list starts empty and is filled through set.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ItemOptionDomain

class CntrecenAdapter(
    private val onSelect: (ItemOptionDomain) -> Unit
) : LineAdapter<ItemOptionDomain, CntrecenAdapter.CntrecenViewHolder>() {

    class CntrecenViewHolder(parent: ViewGroup) : LineViewHolder(parent)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CntrecenViewHolder(parent)

    override fun onBindViewHolder(holder: CntrecenViewHolder, position: Int) {
        holder.title.text = items[position].name
        holder.itemView.setOnClickListener(AdapterViewClickListener(holder, this, 2))
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: CntrecenViewHolder, adapter: CntrecenAdapter, view: View) {
            // Looks the row up by the holder's current binding position, so a holder with no valid
            // position gets null and onSelect is not called.
            adapter.itemAt(holder)?.let(adapter.onSelect)
        }
    }
}
