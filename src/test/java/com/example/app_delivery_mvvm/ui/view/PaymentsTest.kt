package com.example.app_delivery_mvvm.ui.view

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.app
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import com.example.app_delivery_mvvm.insert
import com.example.app_delivery_mvvm.row
import com.example.app_delivery_mvvm.scalar
import com.example.app_delivery_mvvm.settle
import com.example.app_delivery_mvvm.startServer
import com.example.app_delivery_mvvm.ui.view.viewDocument.PaymentsByClientActivity
import com.example.app_delivery_mvvm.ui.view.viewsRoute.DocumentSelectedForModifyAmountActivity
import com.example.app_delivery_mvvm.ui.view.viewsRoute.DocumentSelectedForPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    /**
     * No visit flag is set here, unlike the route tests.
     */
    private val client = ClientDomain("01", "C1", "Tienda Uno")

    /**
     * rows = false reopens the screen on whatever the database already holds, which the end of the
     * checked-pay test uses.
     */
    private fun open(rows: Boolean = true): DocumentSelectedForPayActivity {
        // FA2 has 10 paid on the device and not sent yet; FA3 has nothing left to collect; FA4 is not to collect.
        if (rows) listOf("01" to "FA1", "01" to "FA2", "02" to "FB1", "01" to "FA3", "01" to "FA4").forEachIndexed { i, (cia, code) ->
            insert("invoice", "mov_secuencia" to i + 1, "mov_codigo" to code, "cia_codigo" to cia, "clie_codigo" to "C1")
            // Liquidation ids run from 7 to 11, and only FA4 (i = 4) has cobrar 0.
            insert("liquidation", "mov_secuencia" to i + 1, "id_liquidacion" to 7 + i, "entregar" to 0, "cobrar" to if (i < 4) 1 else 0)
            // The code is split into type and number, so FA1 gives FA and 1, and FB1 gives FB and
            // 1; FA3 (i = 3) alone gets a balance of 0.
            insert("cxc_factura", "fact_secuencia" to i + 1, "cia_codigo" to cia, "clie_codigo" to "C1",
                "fact_tipo" to code.take(2), "fact_codigo" to code.drop(2), "fact_monto" to 100, "fact_balance" to if (i != 3) 25 else 0)
            // A 10 paid on FA2 with no enviado column set.
            if (i == 1) insert("voucher_detail", "clie_codigo" to "C1", "mov_codigo" to code, "monto_pago" to 10)
        }
        val intent = Intent(app, DocumentSelectedForPayActivity::class.java).putExtra("client", client)
        return Robolectric.buildActivity(DocumentSelectedForPayActivity::class.java, intent).setup().get().also { settle() }
    }

    private fun DocumentSelectedForPayActivity.row(position: Int) = findViewById<RecyclerView>(R.id.rvDocumentPay).row(position)

    private fun DocumentSelectedForPayActivity.started() = shadowOf(this).nextStartedActivity

    @Test
    fun listsEachCompanyInItsColourAndLoadsTheServersNewReceivables() {
        val activity = open()
        // Listed: FA1 25, FA2 25 − 10 = 15, FB1 25, for 3 documents and 65.00. FA3 has no balance
        // and FA4 is not to collect.
        assertEquals("3", activity.findViewById<TextView>(R.id.tvTotalDocument).text)
        assertEquals("65.00", activity.findViewById<TextView>(R.id.tvBalance).text)
        val colours = (0..2).map { (activity.row(it) as CardView).cardBackgroundColor.defaultColor }
        // Rows follow the order FA1, FA2, FB1; only company 02's row is tinted.
        assertEquals(listOf(Color.WHITE, Color.WHITE, Color.parseColor("#FFEBEE")), colours)
        // FB2 is partly paid on the device, FB3 in full; FA1 is listed already, FB4 has no balance.
        insert("voucher_detail", "clie_codigo" to "C1", "mov_codigo" to "FB2", "monto_pago" to 30, "enviado" to 1)
        insert("voucher_detail", "clie_codigo" to "C1", "mov_codigo" to "FB3", "monto_pago" to 20, "enviado" to 1)
        // Of the four lines, FA1 is already listed, FB2 leaves 80 − 30 = 50, FB3 leaves 20 − 20 =
        // 0, and FB4 has 0, so only FB2 is added: 4 documents and 65 + 50 = 115.00.
        val server = startServer(
            "cxc\tC1\t01\tFA\t1\t1\t\t\t100\t25", "cxc\tC1\t02\tFB\t2\t9\t\t\t90\t80",
            "cxc\tC1\t02\tFB\t3\t10\t\t\t20\t20", "cxc\tC1\t02\tFB\t4\t11\t\t\t10\t0"
        )
        // The finally block stops the server even if the screen never reaches four documents.
        try {
            activity.findViewById<TextView>(R.id.btnLoadPayInvoice).performClick()
            settle { activity.findViewById<TextView>(R.id.tvTotalDocument).text == "4" }
        } finally {
            server.stop(0)
        }
        assertEquals("4", activity.findViewById<TextView>(R.id.tvTotalDocument).text)
        assertEquals("115.00", activity.findViewById<TextView>(R.id.tvBalance).text)
    }

    @Test
    fun aServerThatIsDownGivesTheWarningAndKeepsTheList() {
        val activity = open()
        // The server is stopped straight after start, so the app's stored URL points at a closed
        // port.
        startServer().stop(0)
        activity.findViewById<TextView>(R.id.btnLoadPayInvoice).performClick()
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertEquals("3", activity.findViewById<TextView>(R.id.tvTotalDocument).text)
    }

    /**
     * Checking one invoice from each company is refused; FA1 with FA2 opens the amount screen,
     * carrying FA1's liquidation 7.
     */
    @Test
    fun checkPaySendsTheCheckedInvoicesOfOneCompanyToTheAmountScreenWhereTheTypedAmountsArePaid() {
        val activity = open()
        val checkPay = activity.findViewById<View>(R.id.btnCheckPay)
        checkPay.performClick()
        // With nothing checked, the button starts no screen.
        assertNull(activity.started())
        activity.row(0).findViewById<View>(R.id.checkPay).performClick()
        activity.row(2).findViewById<View>(R.id.checkPay).performClick()
        settle()
        checkPay.performClick()
        settle()
        assertEquals("Hay facturas seleccionadas de compañias diferentes", ShadowToast.getTextOfLatestToast())
        activity.row(2).findViewById<View>(R.id.checkPay).performClick()
        activity.row(1).findViewById<View>(R.id.checkPay).performClick()
        settle()
        checkPay.performClick()
        settle()
        val intent = activity.started()
        assertEquals(DocumentSelectedForModifyAmountActivity::class.java.name, intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("1", "2"), (intent.getSerializableExtra("listDocumentPay") as List<CxcInvoiceDomain>).map { it.factCodigo })
        assertEquals(7, intent.getIntExtra("idLiquidacion", 0))
        // Opens the amount screen from the intent, taps its first row, types an amount in the
        // dialog, confirms, and saves with the action button.
        fun amounts(intent: Intent, typed: String) = Robolectric.buildActivity(DocumentSelectedForModifyAmountActivity::class.java, intent).setup().get().apply {
            findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.etAmount)!!.setText(typed)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            settle()
            findViewById<TextView>(R.id.btnAction).performClick()
            settle()
        }
        // FA1 (25 left) gets 5 typed; FA2 (15 left) keeps its balance.
        amounts(intent, "5")
        assertEquals("5.0,15.0", scalar("SELECT group_concat(monto_pago) FROM voucher_detail WHERE id > 1"))

        // The upload icon on FB1 opens the amount screen for that one invoice, with liquidation 7
        // + 2 = 9; an empty amount saves nothing and raises the toast.
        activity.row(2).findViewById<View>(R.id.ivUpload).performClick()
        settle()
        val amount = amounts(activity.started(), "")
        assertEquals("Tienda Uno - Liquidación 9", amount.findViewById<TextView>(R.id.tvHeader).text)
        assertEquals("No hay montos para cobrar", ShadowToast.getTextOfLatestToast())
        // Reopened: FA1 with 20 left and FB1 with 25; FA2 is paid.
        assertEquals("45.00", open(rows = false).findViewById<TextView>(R.id.tvBalance).text)
    }

    @Test
    fun backReturnsToPaymentsWhichOpenItForTheSameClient() {
        // Back starts the payments screen, whose action must reopen this screen with the same
        // client as an extra.
        val activity = open()
        activity.onBackPressedDispatcher.onBackPressed()
        val payments = Robolectric.buildActivity(PaymentsByClientActivity::class.java, activity.started()).setup().get()
        settle()
        payments.findViewById<TextView>(R.id.btnAction).performClick()
        assertEquals(client, shadowOf(payments).nextStartedActivity.getSerializableExtra("client"))
    }

    @Test
    fun aClientWithNothingToCollectIsWarnedAndSentBack() {
        // With no rows, the screen warns on load and starts the payments screen.
        val activity = open(rows = false)
        assertEquals("No se encontraron documentos por cobrar", ShadowToast.getTextOfLatestToast())
        assertEquals(PaymentsByClientActivity::class.java.name, activity.started().component!!.className)
    }
}
