/*
 * Builds or rebuilds a return of one invoice and saves it together with its history row. The
 * document, client and any earlier return arrive as intent extras, and their quantities seed the
 * lines LiveData. Every edit goes through change, which replaces the whole list so that observers
 * see each step. Saving runs only from the dialog's positive button, through onDialogClick, which
 * starts save in the activity's lifecycle scope. save writes the return first because the history
 * row needs the new return's id.
 */
package com.example.app_delivery_mvvm.ui.view.viewDocument

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CallbackRouter
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.di.AppProvider
import com.example.app_delivery_mvvm.domain.databaseUseCase.DocumentDialogClickListener
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnLineDomain
import com.example.app_delivery_mvvm.ui.adapter.ReasonReturnProductAdapter
import com.example.app_delivery_mvvm.ui.adapter.ReturnProductAdapter
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ClientListOrderActivity
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's date as the history and returns keep it. */
fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

/** A return of the document handed in: taps add or take out units; saving records it. */
class DocumentPartialActivity : AppCompatActivity() {
    // These three are read from the intent in onCreate; they are lateinit, so any use before then
    // throws.
    private lateinit var document: InvoiceDomain
    private lateinit var client: ClientDomain
    private lateinit var returnDocument: ReturnDomain
    // The invoice's lines, each with the quantity to return. The list is always replaced as a
    // whole and never edited in place.
    private val lines = MutableLiveData<List<InvoiceDetailDomain>>()
    // A tap on a product asks for one more unit, and change caps it at the invoiced quantity.
    // Tapping a 2-unit line three times leaves it at 2.
    private val products = ReturnProductAdapter { change(it, it.cantidadDevolver + 1) }
    // A tap on a reason row sets its quantity back to 0, which takes it out of the return: save
    // and the reasons list keep only lines above 0.
    private val reasons = ReasonReturnProductAdapter { change(it, 0.0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_document_partial)
        document = intent.getSerializableExtra("document") as InvoiceDomain
        client = intent.getSerializableExtra("client") as ClientDomain
        returnDocument = intent.getSerializableExtra("returnDocument") as ReturnDomain
        findViewById<TextView>(R.id.tvHeader).text = "Devolución de ${document.movCodigo.trim()} - ${client.clieNombre.trim()}"
        // Both lists scroll vertically; the two pairs differ only in view id and adapter.
        for ((id, adapter) in listOf(R.id.rvList to products, R.id.rvReasons to reasons)) {
            val list = findViewById<RecyclerView>(id)
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = adapter
        }
        findViewById<TextView>(R.id.btnAction).setOnClickListener {
            // A null list counts as empty, so the warning also covers a document with no lines.
            if (lines.value.orEmpty().none { it.cantidadDevolver > 0 }) {
                showWarningMessage("No hay productos para devolver", this)
                return@setOnClickListener
            }
            AlertDialog.Builder(this)
                .setMessage("¿Guardar la devolución?")
                .setPositiveButton(getString(R.string.saveReturn), DocumentDialogClickListener(this, 1))
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
        }
        // Every replacement of lines, including the first one set just below, is passed on to
        // CallbackRouter with code 2.
        lines.observe(this) { CallbackRouter(this, 2).invoke(it) }
        // A return handed in again starts from its own quantities.
        lines.value = document.detailList.orEmpty().map { detail ->
            val returned = returnDocument.lines.filter { it.itemCodigo == detail.itemCodigo }
            // Return lines are matched by item code and summed. Two earlier lines of 2 and 1 units
            // for the same item start that line at 3. Items with no return line keep their detail
            // as it came.
            if (returned.isEmpty()) detail else detail.copy(cantidadDevolver = returned.sumOf { it.cantidad })
        }
    }

    // Matches by line id, not item code, so only the tapped line changes. The cap at itemCantidad
    // keeps a line from returning more than was invoiced.
    private fun change(item: InvoiceDetailDomain, cantidadDevolver: Double) {
        lines.value = lines.value.orEmpty().map {
            if (it.id == item.id) it.copy(cantidadDevolver = cantidadDevolver.coerceAtMost(it.itemCantidad)) else it
        }
    }

    private suspend fun save() {
        // Only lines with units to return become return lines.
        val returned = lines.value.orEmpty().filter { it.cantidadDevolver > 0 }
        // The type is DC when every line returns its whole invoiced quantity and DP otherwise.
        // Lines of 5 and 3 units returning 5 and 3 give DC; returning 5 and 0 gives DP.
        val tipo = if (lines.value.orEmpty().all { it.cantidadDevolver == it.itemCantidad }) "DC" else "DP"
        val fecha = today()
        val repository = AppProvider.repository(this)
        // An earlier return is deleted and the edited one is inserted as a new row. insertReturn's
        // result, taken as an Int, is the id the history step below uses.
        val id = repository.returns {
            if (returnDocument.lines.isNotEmpty()) deleteReturn(returnDocument.id)
            insertReturn(ReturnDomain(0, document.movSecuencia, client.clieCodigo, tipo, fecha, returned.map {
                ReturnLineDomain(0, 0, it.itemCodigo, it.itemNombre, it.cantidadDevolver, "")
            })).toInt()
        }
        repository.local {
            // An edited return moves its existing history row to the new return id and type. A
            // first return adds a new row that counts its returned lines.
            if (returnDocument.lines.isNotEmpty()) {
                replaceReturnHistory(returnDocument.id, id, tipo)
            } else {
                insertHistory(HistoryDocumentDomain(0, id, document.movSecuencia, client.clieCodigo,
                    document.movCodigo.trim(), tipo, fecha, "", "", returned.size, 0))
            }
            // The document is flagged as returned in full only for DC.
            setReturned(document.movSecuencia, tipo == "DC")
        }
        showSuccessMessage("Devolución guardada", this)
        // ClientDocumentDetailActivity sets this extra when it closes itself to open this screen.
        // In that case the client order screen is opened again here before finishing.
        if (intent.getBooleanExtra("finish", false)) {
            GlobalDataProvider.selectClient = client
            startActivity(Intent(this, ClientListOrderActivity::class.java))
        }
        finish()
    }

    // Static entry points that take the activity as an argument. onDocumentListChanged gives the
    // full list to the products adapter and only the lines with units to return to the reasons
    // adapter. onDialogClick saves only on the positive button.
    companion object {
        @JvmStatic
        fun onDocumentListChanged(activity: DocumentPartialActivity, list: List<InvoiceDetailDomain>): Any {
            activity.products.set(list)
            activity.reasons.set(list.filter { it.cantidadDevolver > 0 })
            return Unit
        }

        @JvmStatic
        fun onDialogClick(activity: DocumentPartialActivity, dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) activity.lifecycleScope.launch { activity.save() }
        }
    }
}
