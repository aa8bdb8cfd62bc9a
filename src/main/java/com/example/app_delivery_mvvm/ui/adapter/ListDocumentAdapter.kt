/*
 * Binds a client's invoices to cards showing status, liquidation, amounts and receivables. The
 * delivery and collection sections are toggled by the liquidation flags. Taps reach
 * OnDocumentClickListener only when the adapter was built with visitClient true. Long presses go
 * to OnPopupMenuClickListener with the pressed card view. The whole list is replaced through
 * updateList.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.databinding.CardInvoiceBinding
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.ui.interfaces.OnPopupMenuClickListener
import com.example.app_delivery_mvvm.ui.view.viewsRoute.OnDocumentClickListener

/** A client's documents: a tap works on one while the visit is open; a long press opens its menu. */
class ListDocumentAdapter(
    private var list: List<InvoiceDomain>,
    private val visitClient: Boolean,
    private val documentListener: OnDocumentClickListener,
    private val popupListener: OnPopupMenuClickListener
) : RecyclerView.Adapter<ListDocumentAdapter.ListDocumentViewHolder>() {

    class ListDocumentViewHolder(val binding: CardInvoiceBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<InvoiceDomain>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ListDocumentViewHolder(CardInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ListDocumentViewHolder, position: Int) {
        val item = list[position]
        val format = GlobalDataProvider.continueDecimalFormat
        // A null receivables list counts as empty, so both totals then read 0.
        val cxc = item.cxcFacturas.orEmpty()
        with(holder.binding) {
            titleDoc.text = item.movCodigo.trim()
            // Returned wins over delivered when both flags are set, and the indicator colour
            // follows the same order.
            tvTypeDoc.text = when {
                item.devolucion -> "Devuelta"
                item.entrega -> "Entregada"
                else -> "Pendiente de entrega"
            }
            indicatorInvoice.setBackgroundColor(
                Color.parseColor(if (item.devolucion) "#CC3B3B" else if (item.entrega) "#2E7D32" else "#F9A825")
            )
            tvDateDoc.text = item.movFecha
            // With no liquidation the label says so, and both the delivery and collection sections
            // are hidden.
            tvLiq.text = item.docLiquidation?.let { "Liquidación ${it.idLiquidacion}" } ?: "Sin liquidación"
            layoutEntregar.visibility = if (item.docLiquidation?.entregar == true) View.VISIBLE else View.GONE
            tvMonto.text = "Monto: $${format.format(item.movMonto)}"
            layoutCobrar.visibility = if (item.docLiquidation?.cobrar == true) View.VISIBLE else View.GONE
            // Totals are summed over every receivable. Amounts 100 and 50 with balances 0 and 20
            // show 150 invoiced and 20 owing.
            tvInitBalance.text = "Facturado: $${format.format(cxc.sumOf { it.factMonto })}"
            tvBalance.text = "Saldo: $${format.format(cxc.sumOf { it.factBalance })}"
            // The spinner shows only while detailList is null. An empty list hides it just like a
            // full one.
            progressBar.visibility = if (item.detailList == null) View.VISIBLE else View.GONE
            // visitClient is fixed at construction, so with it false taps do nothing for any row.
            cardDocuments.setOnClickListener { if (visitClient) documentListener.onDocumentClick(item) }
            cardDocuments.setOnLongClickListener(ItemLongClickListener(this@ListDocumentAdapter, item, 1))
        }
    }

    companion object {
        @JvmStatic
        fun onItemLongClick(adapter: ListDocumentAdapter, item: InvoiceDomain, view: View): Boolean {
            adapter.popupListener.onPopupMenuClick(item, view)
            // Returning true consumes the long press.
            return true
        }
    }
}
