/*
 * Robolectric tests of screens opened straight from intents: the route list, a document's detail,
 * printing, and a partial return. Each test starts from one client with an open visit and one
 * invoice FA1 of 30 with two lines: 2 Agua, already delivered, and 1 Pan, not delivered. open
 * builds an activity with Serializable extras and settles it, and detail drives the detail screen
 * through its confirmation dialog. Results are checked in the database or in the next started
 * activity.
 */
package com.example.app_delivery_mvvm.ui.view

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.app
import com.example.app_delivery_mvvm.di.AppProvider
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.insert
import com.example.app_delivery_mvvm.onMain
import com.example.app_delivery_mvvm.row
import com.example.app_delivery_mvvm.scalar
import com.example.app_delivery_mvvm.settle
import com.example.app_delivery_mvvm.ui.view.viewDocument.DocumentPartialActivity
import com.example.app_delivery_mvvm.ui.view.viewDocument.PrintInvoiceActivity
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ClientDocumentDetailActivity
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ClientListOrderActivity
import com.example.app_delivery_mvvm.ui.view.viewsRoute.RouteVisitsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OpenedScreensTest {
    private val client = ClientDomain("01", "C1", "Tienda Uno", visitClient = true)

    @Before
    fun rows() {
        insert("client", "cia_codigo" to "01", "clie_codigo" to "C1", "clie_nombre" to "Tienda Uno")
        insert("visit", "cia_codigo" to "01", "clie_codigo" to "C1")
        insert("invoice", "mov_secuencia" to 1, "mov_codigo" to "FA1", "cia_codigo" to "01", "clie_codigo" to "C1", "mov_monto" to 30)
        insert("invoice_detail", "mov_secuencia" to 1, "item_codigo" to "P1", "item_nombre" to "Agua", "item_cantidad" to 2, "cantidad_entregada" to 2)
        insert("invoice_detail", "mov_secuencia" to 1, "item_codigo" to "P2", "item_nombre" to "Pan", "item_cantidad" to 1)
    }

    /**
     * Only Serializable extras are accepted, which covers the strings, the boolean and the domain
     * objects these tests pass.
     */
    private inline fun <reified A : Activity> open(vararg extras: Pair<String, java.io.Serializable>): A {
        val intent = Intent(app, A::class.java)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(A::class.java, intent).setup().get().also { settle() }
    }

    private fun Activity.list(id: Int = R.id.rvList) = findViewById<RecyclerView>(id)
    private fun Activity.header() = findViewById<TextView>(R.id.tvHeader).text.toString()
    /**
     * Reads C1's invoices through the app's repository on the main dispatcher; the first one is
     * FA1, the only invoice seeded.
     */
    private fun document() = onMain { AppProvider.repository(app).getInvoiceAndCxcFactura("C1") }.first()

    /**
     * Tapping the first route row makes that client the global selection, equal to the test's
     * client, and opens its document list.
     */
    @Test
    fun routeVisitsSelectsTheTappedClientAndOpensItsDocuments() {
        val route = open<RouteVisitsActivity>()
        route.list().row(0).performClick()
        assertEquals(client, GlobalDataProvider.selectClient)
        assertEquals(ClientListOrderActivity::class.java.name, shadowOf(route).nextStartedActivity.component!!.className)
    }

    /** The document's detail screen: the lines tapped, then the dialog's [button] chosen. */
    private fun detail(button: Int, vararg taps: Int) = open<ClientDocumentDetailActivity>("document" to document(), "client" to client).apply {
        // Each number is a line position tapped before the action button; the dialog button passed
        // in decides which path the screen takes.
        taps.forEach { list().row(it).performClick() }
        findViewById<TextView>(R.id.btnAction).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        settle()
    }

    @Test
    fun documentDetailDeliversTheTappedLinesAndGoesBackToTheDocuments() {
        val detail = detail(AlertDialog.BUTTON_POSITIVE, 1)
        assertEquals("FA1 - Tienda Uno", detail.header())
        assertEquals(ClientListOrderActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // Delivered units go from 2 to 3.0, the 2 seeded on Agua plus the 1 on Pan; the invoice
        // gets entrega 1, and a history row with action E is written.
        assertEquals("1 3.0 E 2", scalar("SELECT entrega || ' ' || (SELECT SUM(cantidad_entregada) FROM invoice_detail) || ' ' || accion || ' ' || cantidad FROM invoice, history"))
    }

    @Test
    fun printShowsTheDeliveryOrAReturnAndPrintingMarksItPrinted() {
        // A delivery history row plus return 4 of type DP with one Pan line give the print screen
        // one delivery and one return to show.
        insert("history", "identificador" to 0, "mov_secuencia" to 1, "clie_codigo" to "C1", "doc_codigo" to "FA1", "accion" to "E")
        insert("return_document", "id" to 4, "mov_secuencia" to 1, "clie_codigo" to "C1", "tipo" to "DP")
        insert("return_line", "return_id" to 4, "item_codigo" to "P2", "item_nombre" to "Pan", "cantidad" to 1)
        val print = open<PrintInvoiceActivity>("codigo" to "FA1", "clie_codigo" to "C1", "cia_codigo" to "01", "invoiceOrDelivery" to false)
        // The delivery shows each line's delivered amount, 2.0 Agua and 0.0 Pan; Fecha is blank
        // because no date was seeded.
        assertEquals("ENTREGA FA1\nCliente: C1  Fecha: \n2.0 x Agua\n0.0 x Pan", print.header())
        print.findViewById<TextView>(R.id.btnAction).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        // Confirming the print sets print to 1 on the history row.
        assertEquals(1, scalar("SELECT print FROM history").toInt())
        // Tapping the list's first entry switches the header to the return record.
        print.list().row(0).performClick()
        assertEquals("DEVOLUCIÓN DP 4 de FA1\n1.0 x Pan", print.header())
    }

    /**
     * The neutral button of the detail dialog opens the partial return screen, whose intent is
     * then built here.
     */
    @Test
    fun aReturnStartedFromTheDetailTakesTappedUnitsAndSavesIt() {
        val intent = shadowOf(detail(AlertDialog.BUTTON_NEUTRAL)).nextStartedActivity
        val partial = Robolectric.buildActivity(DocumentPartialActivity::class.java, intent).setup().get()
        // Row 1 is tapped three times and row 0 once; the saved return must hold only P2 with 1
        // unit.
        repeat(3) { partial.list().row(1).performClick() }
        partial.list().row(0).performClick()
        partial.list(R.id.rvReasons).row(0).performClick()
        // After a reason is picked, the reason list shows a single item.
        assertEquals(1, partial.list(R.id.rvReasons).adapter!!.itemCount)
        partial.findViewById<TextView>(R.id.btnAction).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        val saved = onMain { AppProvider.repository(app).returns { getReturnsByInvoice(1) } }.single()
        assertEquals("DP" to listOf("P2" to 1.0), saved.tipo to saved.lines.map { it.itemCodigo to it.cantidad })
        // The history action becomes DP while the invoice's devolucion stays 0.
        assertEquals("DP 0", scalar("SELECT accion || ' ' || devolucion FROM history, invoice"))
        assertEquals(ClientListOrderActivity::class.java.name, shadowOf(partial).nextStartedActivity.component!!.className)
    }
}
