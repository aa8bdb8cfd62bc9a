package com.example.app_delivery_mvvm.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain

/** A document's products on the return screen; a tap adds one unit of the product to the return. */
class ReturnProductAdapter(
    private val onAdd: (InvoiceDetailDomain) -> Unit
) : LineAdapter<InvoiceDetailDomain, LineViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LineViewHolder(parent)

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        val item = items[position]
        bindProduct(holder, item)
        holder.itemView.setOnClickListener(AdapterViewClickListener(this, item, 12))
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: ReturnProductAdapter, item: InvoiceDetailDomain, view: View) = adapter.onAdd(item)
    }
}
