/*
 * Lets the user set amounts for the invoices chosen for payment and saves each amount as a voucher
 * for the client. The invoices come in as a serialized list, and the adapter collects the amounts
 * keyed by invoice sequence. Saving writes the vouchers, then opens the client's payments and
 * closes this screen.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.showList
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.di.AppProvider
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import com.example.app_delivery_mvvm.ui.adapter.DocumentModifyAmountAdapter
import com.example.app_delivery_mvvm.ui.view.viewDocument.PaymentsByClientActivity
import kotlinx.coroutines.launch

/** The invoices chosen for payment under a liquidation; the amounts set are recorded as payments. */
class DocumentSelectedForModifyAmountActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val client = intent.getSerializableExtra("client") as ClientDomain
        @Suppress("UNCHECKED_CAST")
        val invoices = intent.getSerializableExtra("listDocumentPay") as ArrayList<CxcInvoiceDomain>
        val adapter = DocumentModifyAmountAdapter(invoices)
        // The liquidation number shows 0 when the extra is missing.
        showList("${client.clieNombre.trim()} - Liquidación ${intent.getIntExtra("idLiquidacion", 0)}", adapter)
        findViewById<Button>(R.id.btnAction).apply {
            text = getString(R.string.savePayments)
            setOnClickListener {
                // An empty amount map means nothing was entered, so nothing is saved.
                if (adapter.amounts.isEmpty()) {
                    showWarningMessage("No hay montos para cobrar", this@DocumentSelectedForModifyAmountActivity)
                    return@setOnClickListener
                }
                lifecycleScope.launch {
                    AppProvider.repository(this@DocumentSelectedForModifyAmountActivity).local {
                        // Only invoices with an entry in amounts get a voucher. The voucher is
                        // labelled with the type and code, each trimmed and then joined: type FA
                        // and code 00012 give FA00012.
                        invoices.filter { it.factSecuencia in adapter.amounts }.forEach {
                            insertVoucher(client.clieCodigo, it.factTipo.trim() + it.factCodigo.trim(), adapter.amounts.getValue(it.factSecuencia))
                        }
                    }
                    showSuccessMessage("Cobro registrado", this@DocumentSelectedForModifyAmountActivity)
                    // The payments screen reloads on resume, so the new vouchers appear there.
                    startActivity(Intent(this@DocumentSelectedForModifyAmountActivity, PaymentsByClientActivity::class.java)
                        .putExtra("client", client))
                    finish()
                }
            }
        }
    }
}
