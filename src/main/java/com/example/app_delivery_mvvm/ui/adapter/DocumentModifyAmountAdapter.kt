package com.example.app_delivery_mvvm.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain

/** The invoices chosen for payment; a tap sets the invoice to be paid in full, or not paid. */
class DocumentModifyAmountAdapter(
    invoices: List<CxcInvoiceDomain>
) : LineAdapter<CxcInvoiceDomain, DocumentModifyAmountAdapter.DocumentModifyAmountViewHolder>(invoices) {

    class DocumentModifyAmountViewHolder(parent: ViewGroup) : LineViewHolder(parent)

    /** The amount to pay of each invoice, by sequence. */
    val amounts = mutableMapOf<Int, Double>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DocumentModifyAmountViewHolder(parent)

    override fun onBindViewHolder(holder: DocumentModifyAmountViewHolder, position: Int) {
        val item = items[position]
        val format = GlobalDataProvider.continueDecimalFormat
        holder.title.text = "${item.factTipo.trim()}${item.factCodigo.trim()}  Saldo: $${format.format(item.factBalance)}"
        holder.detail.text = amounts[item.factSecuencia]?.let { "Pagar: $${format.format(it)}" } ?: "Sin pago"
        holder.itemView.setOnClickListener(AdapterViewClickListener(holder, this, 4))
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: DocumentModifyAmountViewHolder, adapter: DocumentModifyAmountAdapter, view: View) {
            val item = adapter.itemAt(holder) ?: return
            if (adapter.amounts.remove(item.factSecuencia) == null) adapter.amounts[item.factSecuencia] = item.factBalance
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
