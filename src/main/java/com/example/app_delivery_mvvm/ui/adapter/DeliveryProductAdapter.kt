/*
 * Shows a document's invoice lines through bindProduct. A tap toggles a line's delivered quantity
 * in place on the shared item object, then redraws only that row.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain

/** A document's products to deliver; a tap marks the line delivered in full, or not delivered again. */
class DeliveryProductAdapter(
    details: List<InvoiceDetailDomain>
) : LineAdapter<InvoiceDetailDomain, DeliveryProductAdapter.DeliveryProductViewHolder>(details) {

    class DeliveryProductViewHolder(parent: ViewGroup) : LineViewHolder(parent)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DeliveryProductViewHolder(parent)

    override fun onBindViewHolder(holder: DeliveryProductViewHolder, position: Int) {
        bindProduct(holder, items[position])
        holder.itemView.setOnClickListener(AdapterViewClickListener(holder, this, 3))
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: DeliveryProductViewHolder, adapter: DeliveryProductAdapter, view: View) {
            val item = adapter.itemAt(holder) ?: return
            // The full delivery is the ordered quantity minus what is to be returned. Ordering 10
            // and returning 3 gives 7.
            val full = item.itemCantidad - item.cantidadDevolver
            // A row already at 7 goes back to 0.0, and any other value becomes 7. The comparison
            // is exact on doubles.
            item.cantidadEntregada = if (item.cantidadEntregada == full) 0.0 else full
            // The row is redrawn from the item mutated above.
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
