/*
 * Shows receivables on cards tinted with their paired colour, each card with a pay check and an
 * edit icon that get the same kind of listener. A tap on the check goes to
 * DocumentSelectedForPayViewModel, found through the view's context, to toggle that invoice. A tap
 * on any other view goes to the ActionCallback's onEdit with the row and its position. The whole
 * list is replaced through set.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.annotation.SuppressLint
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.databinding.CardDocumentSelectedForPayBinding
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceAndColor
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForPayViewModel

/** Receivables in their company's colour: the check marks one for payment, the icon edits it. */
class DocumentSelectedForPayAdapter(
    private val callback: ActionCallback
) : RecyclerView.Adapter<DocumentSelectedForPayAdapter.DocumentSelectedForPayViewHolder>() {

    /**
     * Implemented by the host screen, which gets the adapter position read at tap time together
     * with the row.
     */
    interface ActionCallback {
        fun onEdit(position: Int, cxcInvoice: CxcInvoiceAndColor)
    }

    class DocumentSelectedForPayViewHolder(val binding: CardDocumentSelectedForPayBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var list: List<CxcInvoiceAndColor> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun set(list: List<CxcInvoiceAndColor>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DocumentSelectedForPayViewHolder(
        CardDocumentSelectedForPayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: DocumentSelectedForPayViewHolder, position: Int) {
        val row = list[position]
        val item = row.cxcInvoice
        val format = GlobalDataProvider.continueDecimalFormat
        with(holder.binding) {
            cardContent.setCardBackgroundColor(row.color)
            tvInvoiceCode.text = "${item.factTipo.trim()}${item.factCodigo.trim()}"
            tvDateDocument.text = "Fecha: ${item.factFecha}"
            tvDateExpiration.text = "Vence: ${item.factVence}"
            tvAmount.text = "Monto: $${format.format(item.factMonto)}"
            tvBalance.text = "Saldo: $${format.format(item.factBalance)}"
            // Set from the model on every bind so a recycled card does not keep another row's
            // check state.
            checkPay.isChecked = item.check
            // The check and the icon are told apart only by view id in onItemClick, so any view
            // without the checkPay id counts as edit.
            checkPay.setOnClickListener(AdapterViewClickListener(holder, this@DocumentSelectedForPayAdapter, 5))
            ivUpload.setOnClickListener(AdapterViewClickListener(holder, this@DocumentSelectedForPayAdapter, 5))
        }
    }

    companion object {
        @JvmStatic
        fun onItemClick(
            holder: DocumentSelectedForPayViewHolder,
            adapter: DocumentSelectedForPayAdapter,
            view: View
        ) {
            // A holder that is no longer bound has no valid position, so getOrNull returns null
            // and the tap is ignored.
            val position = holder.bindingAdapterPosition
            val row = adapter.list.getOrNull(position) ?: return
            if (view.id != R.id.checkPay) {
                adapter.callback.onEdit(position, row)
                return
            }
            var context = view.context
            // Unwraps ContextWrapper layers until a ViewModelStoreOwner is reached, because a
            // view's context may wrap the activity. For the same owner and class,
            // ViewModelProvider returns the instance that owner already holds.
            while (context !is ViewModelStoreOwner && context is ContextWrapper) context = context.baseContext
            ViewModelProvider(context as ViewModelStoreOwner).get(DocumentSelectedForPayViewModel::class.java)
                .toggleInvoiceCheck(position, row.cxcInvoice.factTipo, row.cxcInvoice.factCodigo)
        }
    }
}
