/*
 * A read-only list of invoice lines, plus the bindProduct helper that other adapters reuse to fill
 * a line row.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.ViewGroup
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain

class DocumentDetailAdapter(
    details: List<InvoiceDetailDomain>
) : LineAdapter<InvoiceDetailDomain, LineViewHolder>(details) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LineViewHolder(parent)

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) = bindProduct(holder, items[position])
}

/**
 * Writes the code, name and the three quantities into the two text views and sets no listener, so
 * callers attach their own tap handling after it.
 */
fun bindProduct(holder: LineViewHolder, item: InvoiceDetailDomain) {
    holder.title.text = "${item.itemCodigo} - ${item.itemNombre}"
    holder.detail.text =
        "Cant: ${item.itemCantidad}  Entregado: ${item.cantidadEntregada}  Devolver: ${item.cantidadDevolver}"
}
