/*
 * Lists a document's products for its client and asks, from one button, whether to deliver the
 * document or return products. Delivering writes the delivered quantities, the delivered flag and
 * an E history row, then reopens the client's order screen. Returning hands the same extras on to
 * DocumentPartialActivity. Both choices close this screen.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.showList
import com.example.app_delivery_mvvm.di.AppProvider
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnDomain
import com.example.app_delivery_mvvm.ui.adapter.DeliveryProductAdapter
import com.example.app_delivery_mvvm.ui.view.viewDocument.DocumentPartialActivity
import com.example.app_delivery_mvvm.ui.view.viewDocument.today
import kotlinx.coroutines.launch

/** A document's products to deliver, for its client: delivers the document or starts a return of it. */
class ClientDocumentDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val document = intent.getSerializableExtra("document") as InvoiceDomain
        val client = intent.getSerializableExtra("client") as ClientDomain
        showList("${document.movCodigo.trim()} - ${client.clieNombre.trim()}", DeliveryProductAdapter(document.detailList.orEmpty()))
        findViewById<Button>(R.id.btnAction).apply {
            setText(R.string.deliver)
            setOnClickListener {
                AlertDialog.Builder(context)
                    .setMessage("¿Entregar ${document.movCodigo.trim()} o devolver productos?")
                    .setPositiveButton(R.string.deliver) { _, _ -> lifecycleScope.launch { deliver(document, client) } }
                    .setNeutralButton(R.string.returnProducts) { _, _ ->
                        startActivity(Intent(intent).setClass(context, DocumentPartialActivity::class.java).putExtra("finish", true)
                            .putExtra("returnDocument", ReturnDomain(0, document.movSecuencia, client.clieCodigo, "", "", emptyList())))
                        finish()
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
        }
    }

    /** Records the delivery and its "E" history row, then shows the client's documents again. */
    private suspend fun deliver(document: InvoiceDomain, client: ClientDomain) {
        val lines = document.detailList.orEmpty()
        AppProvider.repository(this).local {
            // Quantities are written line by line before the document is flagged as delivered and
            // the history row is added, all in one local block.
            lines.forEach { setDeliveredQuantity(it.id, it.cantidadEntregada) }
            setDelivered(document.movSecuencia, true)
            // The history row has 0 where a return's row holds its return id. It counts only lines
            // with a delivered quantity above 0: lines delivering 4, 0 and 1 units give 2.
            insertHistory(HistoryDocumentDomain(0, 0, document.movSecuencia, client.clieCodigo, document.movCodigo.trim(), "E",
                today(), "", "", lines.count { it.cantidadEntregada > 0 }, 0))
        }
        // ClientListOrderActivity receives the client through GlobalDataProvider.selectClient,
        // which is set before it starts.
        GlobalDataProvider.selectClient = client
        startActivity(Intent(this, ClientListOrderActivity::class.java))
        finish()
    }
}
