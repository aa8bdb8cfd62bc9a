/*
 * Lists the client's locally stored payments with their total and lets unsent ones be deleted. The
 * list is read from the repository on every resume and after each deletion. Each new list goes to
 * CallbackRouter, and onPaymentListChanged fills the adapter and the header total. A tap stores
 * the payment in selected and opens a confirmation whose positive button deletes it through
 * onDialogClick.
 */
package com.example.app_delivery_mvvm.ui.view.viewDocument

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CallbackRouter
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.showList
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.di.AppProvider
import com.example.app_delivery_mvvm.domain.databaseUseCase.DocumentDialogClickListener
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherDetailDomain
import com.example.app_delivery_mvvm.ui.adapter.PaymentsByClientAdapter
import com.example.app_delivery_mvvm.ui.view.viewsRoute.DocumentSelectedForPayActivity
import kotlinx.coroutines.launch

/** The client's payments; a payment not sent yet can be deleted, and a new one starts here. */
class PaymentsByClientActivity : AppCompatActivity() {
    private lateinit var client: ClientDomain
    private lateinit var header: TextView
    private val payments = MutableLiveData<List<VoucherDetailDomain>>()
    /**
     * The payment the open delete dialog refers to. It is set only for payments not yet sent.
     */
    private var selected: VoucherDetailDomain? = null
    /**
     * A payment already sent cannot be deleted; tapping it only shows a warning.
     */
    private val adapter = PaymentsByClientAdapter { payment ->
        if (payment.enviado) {
            showWarningMessage("El cobro ya fue enviado", this)
        } else {
            selected = payment
            AlertDialog.Builder(this)
                .setMessage("¿Eliminar el cobro de ${payment.movCodigo}?")
                .setPositiveButton("Eliminar", DocumentDialogClickListener(this, 2))
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        client = intent.getSerializableExtra("client") as ClientDomain
        // showList returns the header view, which onPaymentListChanged later fills with the total.
        header = showList("", adapter)
        findViewById<Button>(R.id.btnAction).apply {
            text = getString(R.string.newPayment)
            setOnClickListener {
                startActivity(Intent(this@PaymentsByClientActivity, DocumentSelectedForPayActivity::class.java)
                    .putExtra("client", client))
                // This screen closes when a new payment starts; the amount screen opens
                // PaymentsByClientActivity again after saving.
                finish()
            }
        }
        payments.observe(this) { CallbackRouter(this, 3).invoke(it) }
    }

    /**
     * Loading here rather than in onCreate also refreshes the list when the user comes back from
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        lifecycleScope.launch {
            payments.value = AppProvider.repository(this@PaymentsByClientActivity).local { getVouchersByClient(client.clieCodigo) }
        }
    }

    companion object {
        @JvmStatic
        fun onPaymentListChanged(activity: PaymentsByClientActivity, list: List<VoucherDetailDomain>): Any {
            activity.adapter.set(list)
            // Sums montoPago over the given list. An empty list shows a total of 0 in the shared
            // decimal format.
            activity.header.text = "Cobros de ${activity.client.clieNombre.trim()}: " +
                "$${GlobalDataProvider.continueDecimalFormat.format(list.sumOf { it.montoPago })}"
            return Unit
        }

        @JvmStatic
        fun onDialogClick(activity: PaymentsByClientActivity, dialog: DialogInterface, which: Int) {
            // Nothing happens without a selected payment, or on any button but the positive one.
            // After deleting, load reads the list again.
            val payment = activity.selected ?: return
            if (which != DialogInterface.BUTTON_POSITIVE) return
            activity.lifecycleScope.launch {
                AppProvider.repository(activity).local { deleteVoucher(payment.id) }
                activity.load()
            }
        }
    }
}
