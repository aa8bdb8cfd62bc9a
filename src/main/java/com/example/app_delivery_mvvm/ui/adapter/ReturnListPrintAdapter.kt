/*
 * Lists a document's returns by id, type, date and line count, and passes the tapped return to
 * onSelect.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnDomain

/** The returns of a document on the print screen; a tap picks the return to print. */
class ReturnListPrintAdapter(
    private val onSelect: (ReturnDomain) -> Unit
) : LineAdapter<ReturnDomain, LineViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LineViewHolder(parent)

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = "Devolución ${item.id} (${item.tipo})"
        // The product count is the number of return lines, not the sum of their quantities.
        holder.detail.text = "${item.fecha}  ${item.lines.size} productos"
        // The listener captures the item itself, so the tap reports the object bound here.
        holder.itemView.setOnClickListener(AdapterViewClickListener(this, item, 11))
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: ReturnListPrintAdapter, item: ReturnDomain, view: View) = adapter.onSelect(item)
    }
}
