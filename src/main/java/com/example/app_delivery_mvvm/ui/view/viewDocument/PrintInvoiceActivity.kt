/*
 * Shows a document as printable text, either as an invoice or as a delivery, with its returns
 * listed below. Tapping a return swaps the text for that return. The document is looked up in a
 * coroutine among the client's invoices by code and company, and accion tracks which kind of text
 * is on screen. Printing sends the shown text to the printer; for a delivery or a return it also
 * marks that history entry as printed.
 */
package com.example.app_delivery_mvvm.ui.view.viewDocument

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.showList
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.di.AppProvider
import com.example.app_delivery_mvvm.domain.databaseUseCase.DocumentDialogClickListener
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnDomain
import com.example.app_delivery_mvvm.ui.adapter.ReturnListPrintAdapter
import device.printer.Printer
import kotlinx.coroutines.launch

/** The invoice or delivery of a document (or one of its returns), ready to print. */
class PrintInvoiceActivity : AppCompatActivity() {
    private lateinit var tvDocument: TextView
    /**
     * Null until the lookup finds the document; while it is null, the print dialog does nothing.
     */
    private var document: InvoiceDomain? = null
    /** The action the printed text belongs to: E for a delivery, DP or DC for a return, "" for the invoice. */
    private var accion = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val returns = ReturnListPrintAdapter { showReturn(it) }
        tvDocument = showList("", returns)
        findViewById<Button>(R.id.btnAction).apply {
            text = getString(R.string.print)
            setOnClickListener {
                AlertDialog.Builder(this@PrintInvoiceActivity)
                    .setMessage("¿Imprimir el documento?")
                    .setPositiveButton(getString(R.string.print), DocumentDialogClickListener(this@PrintInvoiceActivity, 3))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show()
            }
        }

        // invoiceOrDelivery defaults to true, so without that extra the invoice text is shown.
        val codigo = intent.getStringExtra("codigo").orEmpty()
        val invoiceOrDelivery = intent.getBooleanExtra("invoiceOrDelivery", true)
        lifecycleScope.launch {
            val repository = AppProvider.repository(this@PrintInvoiceActivity)
            // A document matches only when both its code and its company equal the extras. A
            // missing cia_codigo extra is compared as null.
            val found = repository.getInvoiceAndCxcFactura(intent.getStringExtra("clie_codigo").orEmpty())
                .find { it.movCodigo == codigo && it.ciaCodigo == intent.getStringExtra("cia_codigo") }
            // Without a match, the screen shows the no-detail message and document stays null.
            document = found ?: return@launch tvDocument.setText(R.string.noDetailThatShow)
            accion = if (invoiceOrDelivery) "" else "E"
            tvDocument.text = documentText(found, invoiceOrDelivery)
            // Returns are read only after the document is found, using its movSecuencia.
            returns.set(repository.returns { getReturnsByInvoice(found.movSecuencia) })
        }
    }

    /**
     * The invoice form lists invoiced quantities and ends with the total. The delivery form lists
     * delivered quantities and has no total line. Each line reads as quantity, " x ", then the
     * item name.
     */
    private fun documentText(document: InvoiceDomain, invoiceOrDelivery: Boolean): String {
        val format = GlobalDataProvider.continueDecimalFormat
        val lines = document.detailList.orEmpty().joinToString("\n") {
            "${if (invoiceOrDelivery) it.itemCantidad else it.cantidadEntregada} x ${it.itemNombre}"
        }
        return "${if (invoiceOrDelivery) "FACTURA" else "ENTREGA"} ${document.movCodigo.trim()}\n" +
            "Cliente: ${document.clieCodigo}  Fecha: ${document.movFecha}\n$lines" +
            if (invoiceOrDelivery) "\nTotal: $${format.format(document.movMonto)}" else ""
    }

    private fun showReturn(item: ReturnDomain) {
        accion = item.tipo
        // The document code comes from document, which is set before any return can be listed.
        // trim drops the trailing space when a line's reason is empty.
        tvDocument.text = "DEVOLUCIÓN ${item.tipo} ${item.id} de ${document?.movCodigo?.trim().orEmpty()}\n" +
            item.lines.joinToString("\n") { "${it.cantidad} x ${it.itemNombre} ${it.motivo}".trim() }
    }

    companion object {
        /** Prints the text on screen, and marks the delivery or return as printed in the history. */
        @JvmStatic
        fun onDialogClick(activity: PrintInvoiceActivity, dialog: DialogInterface, which: Int) {
            val document = activity.document
            // A failed print shows a warning and leaves the history untouched.
            if (which != DialogInterface.BUTTON_POSITIVE || document == null) return
            if (!Printer.print(activity.tvDocument.text.toString())) {
                showWarningMessage("No se pudo imprimir", activity)
                return
            }
            activity.lifecycleScope.launch {
                // An invoice (accion empty) is printed without any history update.
                if (activity.accion.isNotEmpty()) {
                    AppProvider.repository(activity).local { setHistoryPrinted(document.movSecuencia, activity.accion) }
                }
                showSuccessMessage("Documento impreso", activity)
            }
        }
    }
}
