/*
 * Lists a client's payments with their document code, paid amount and send state. The tapped
 * payment goes to onSelect.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherDetailDomain

class PaymentsByClientAdapter(
    private val onSelect: (VoucherDetailDomain) -> Unit
) : LineAdapter<VoucherDetailDomain, PaymentsByClientAdapter.PaymentsByClientViewHolder>() {

    class PaymentsByClientViewHolder(parent: ViewGroup) : LineViewHolder(parent)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaymentsByClientViewHolder(parent)

    override fun onBindViewHolder(holder: PaymentsByClientViewHolder, position: Int) {
        val item = items[position]
        /**
         * The amount uses the shared decimal format from GlobalDataProvider, the same one the
         * invoice lists use.
         */
        holder.title.text = "${item.movCodigo}  $${GlobalDataProvider.continueDecimalFormat.format(item.montoPago)}"
        /**
         * enviado true reads as sent; false reads as still waiting to be sent.
         */
        holder.detail.text = if (item.enviado) "Enviado" else "Pendiente de envío"
        holder.itemView.setOnClickListener(AdapterViewClickListener(holder, this, 9))
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: PaymentsByClientViewHolder, adapter: PaymentsByClientAdapter, view: View) {
            // A holder without a valid position resolves to null, and no callback runs.
            adapter.itemAt(holder)?.let(adapter.onSelect)
        }
    }
}
