/*
 * Lists the invoices picked for payment with their balance and the amount to pay. Those amounts
 * live in a map keyed by invoice sequence, which callers read back. A tap opens a dialog with a
 * decimal field. Confirming stores a positive amount or drops the invoice from the map, then
 * rebinds that row.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain

/** The invoices chosen for payment, each paid in full at first; a tap asks for the amount (empty or 0: unpaid). */
class DocumentModifyAmountAdapter(
    invoices: List<CxcInvoiceDomain>
) : LineAdapter<CxcInvoiceDomain, DocumentModifyAmountAdapter.DocumentModifyAmountViewHolder>(invoices) {

    class DocumentModifyAmountViewHolder(parent: ViewGroup) : LineViewHolder(parent)

    /** The amount to pay of each invoice, by sequence. */
    val amounts = invoices.associate { it.factSecuencia to it.factBalance }.toMutableMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DocumentModifyAmountViewHolder(parent)

    override fun onBindViewHolder(holder: DocumentModifyAmountViewHolder, position: Int) {
        val item = items[position]
        val format = GlobalDataProvider.continueDecimalFormat
        holder.title.text = "${item.factTipo.trim()}${item.factCodigo.trim()}  Saldo: $${format.format(item.factBalance)}"
        // An invoice missing from amounts shows as unpaid. The map is built once from the
        // constructor list, so invoices that arrive later through set start unpaid.
        holder.detail.text = amounts[item.factSecuencia]?.let { "Pagar: $${format.format(it)}" } ?: "Sin pago"
        holder.itemView.setOnClickListener(AdapterViewClickListener(holder, this, 4))
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: DocumentModifyAmountViewHolder, adapter: DocumentModifyAmountAdapter, view: View) {
            val item = adapter.itemAt(holder) ?: return
            val input = EditText(view.context).apply {
                id = R.id.etAmount
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                // The field is prefilled with the full balance, not with the amount currently
                // chosen.
                setText(item.factBalance.toString())
            }
            AlertDialog.Builder(view.context)
                .setTitle(R.string.editAmount)
                .setView(input)
                .setPositiveButton(R.string.editAmount) { _, _ ->
                    val amount = input.text.toString().toDoubleOrNull() ?: 0.0
                    // Text that is empty or not a number parses as 0.0. Zero or a negative amount
                    // removes the sequence, so 150.5 is stored as 150.5 while blank or 0 marks the
                    // invoice unpaid.
                    if (amount > 0) adapter.amounts[item.factSecuencia] = amount else adapter.amounts.remove(item.factSecuencia)
                    // The position is read when the button is pressed, not when the dialog opened.
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }
}
