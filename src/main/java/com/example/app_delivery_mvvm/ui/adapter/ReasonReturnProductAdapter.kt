/*
 * Lists the invoice lines in a return, showing the quantity returned out of the ordered quantity.
 * A tapped line goes to onRemove.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain

/** The products being returned, with their quantity; a tap takes the product out of the return. */
class ReasonReturnProductAdapter(
    private val onRemove: (InvoiceDetailDomain) -> Unit
) : LineAdapter<InvoiceDetailDomain, LineViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LineViewHolder(parent)

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.itemNombre
        // Both values print as raw doubles, so returning 2 of 5 reads "Devolver: 2.0 de 5.0".
        holder.detail.text = "Devolver: ${item.cantidadDevolver} de ${item.itemCantidad}"
        // The listener captures the item and position at bind time. The adapter does not drop the
        // row itself; the list only changes through set.
        holder.itemView.setOnClickListener(HistoryItemClickListener(this, item, position, 1))
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: ReasonReturnProductAdapter, item: InvoiceDetailDomain, position: Int, view: View) =
            adapter.onRemove(item)
    }
}
