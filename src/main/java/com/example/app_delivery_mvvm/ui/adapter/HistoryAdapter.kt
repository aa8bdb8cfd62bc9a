/*
 * Lists the actions recorded for a document. Known action codes get fixed labels, and the row
 * shows the document code, date and print state. Each row carries a cancel button added in code.
 * The row goes to onHistorySelected and the button to onCancelSelected of the HistoryListener. The
 * configuration and invoice set beforehand decide whether a row opens and which code fills a blank
 * one.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ConfigurationUserDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain

/** The actions taken on a document: a tap opens what the action made; cancel asks to undo it. */
class HistoryAdapter(
    private val listener: HistoryListener
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    interface HistoryListener {
        fun onHistorySelected(item: HistoryDocumentDomain)
        fun onCancelSelected(item: HistoryDocumentDomain)
    }

    class HistoryViewHolder(parent: ViewGroup) : LineViewHolder(parent) {
        /**
         * Built in code and appended to the inflated line layout, which therefore has to be a
         * ViewGroup.
         */
        val btnCancelAction = Button(parent.context).apply {
            id = R.id.btnCancelAction
            setText(R.string.cancel)
            (itemView as ViewGroup).addView(this)
        }
    }

    private var list: List<HistoryDocumentDomain> = emptyList()
    /**
     * Null until set is called. A null configuration counts as no printing permission in
     * onItemClick.
     */
    private var configuration: ConfigurationUserDomain? = null
    private var invoice: InvoiceDomain? = null

    @SuppressLint("NotifyDataSetChanged")
    fun set(list: List<HistoryDocumentDomain>, configuration: ConfigurationUserDomain?) {
        this.list = list
        this.configuration = configuration
        notifyDataSetChanged()
    }

    /**
     * Does not notify, so rows already bound keep their old code until they are rebound. Call it
     * before set.
     */
    fun setInvoice(document: InvoiceDomain) {
        invoice = document
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HistoryViewHolder(parent)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = list[position]
        // The codes E, DP and DC map to fixed labels. Any other code, including an empty one,
        // shows descripcion.
        val action = when (item.accion) {
            "E" -> "Entrega"
            "DP" -> "Devolución parcial"
            "DC" -> "Devolución completa"
            else -> item.descripcion
        }
        holder.title.text = action
        // The no-data row has no action: nothing to open or cancel.
        holder.detail.text = if (item.accion.isEmpty()) "" else
            "${item.docCodigo.ifBlank { invoice?.movCodigo.orEmpty() }} ${item.fecha}" +
                if (item.print) " - Impreso" else ""
        // Hidden for the no-data row and made visible again otherwise, because holders are
        // recycled.
        holder.btnCancelAction.visibility = if (item.accion.isEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener(AdapterViewClickListener(holder, this, 6))
        // This listener captures the item and position at bind time, unlike the row listener,
        // which is given the holder.
        holder.btnCancelAction.setOnClickListener(HistoryItemClickListener(this, item, position, 0))
    }

    companion object {
        /** Opens what the row's action made; printing again needs the user's permission to print. */
        @JvmStatic
        fun onItemClick(holder: HistoryViewHolder, adapter: HistoryAdapter, view: View) {
            val item = adapter.list.getOrNull(holder.bindingAdapterPosition) ?: return
            // Opens when the configuration allows printing or the row is already printed. With no
            // configuration and print false, the tap does nothing.
            if (adapter.configuration?.allowDocumentPrinting == true || item.print) {
                adapter.listener.onHistorySelected(item)
            }
        }

        @JvmStatic
        fun onDocumentClick(adapter: HistoryAdapter, item: HistoryDocumentDomain, position: Int, view: View) {
            // Forwards the item captured at bind time; position and view go unused.
            adapter.listener.onCancelSelected(item)
        }
    }
}
