/*
 * Robolectric tests of the client document list screen against a seeded local database. Before
 * each test the database holds one client with an open visit, a configuration that allows
 * printing, and three invoices of 100 in different states: FA1 still to deliver, FA2 delivered,
 * FA3 returned. The client is made the globally selected one before the activity is built. The
 * tests then check the header counts, finishing and cancelling the visit, the location edit, the
 * payment menu item, where a row tap leads, and the row popup's print, detail and history actions,
 * reading database columns after each change.
 */
package com.example.app_delivery_mvvm.ui.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.app
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.insert
import com.example.app_delivery_mvvm.row
import com.example.app_delivery_mvvm.scalar
import com.example.app_delivery_mvvm.settle
import com.example.app_delivery_mvvm.ui.view.viewDocument.PaymentsByClientActivity
import com.example.app_delivery_mvvm.ui.view.viewDocument.PrintInvoiceActivity
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ClientDocumentDetailActivity
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ClientListOrderActivity
import com.example.app_delivery_mvvm.ui.view.viewsRoute.RouteVisitsActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * Each test gets a fresh application and database from Robolectric, so the rows inserted in open
 * never carry over between tests.
 */
@RunWith(RobolectricTestRunner::class)
class ClientListOrderActivityTest {
    /**
     * Matches the client, company and name columns inserted in open, so the screen's title and
     * lookups agree with this object.
     */
    private val client = ClientDomain("01", "C1", "Tienda Uno", visitClient = true)
    private lateinit var activity: ClientListOrderActivity

    /**
     * Runs before every test; all activity-level assertions rely on these rows and on the settle
     * at the end.
     */
    @Before
    fun open() {
        // One client with one open visit; the configuration row lets the print action be offered.
        insert("client", "cia_codigo" to "01", "clie_codigo" to "C1", "clie_nombre" to "Tienda Uno")
        insert("visit", "cia_codigo" to "01", "clie_codigo" to "C1")
        insert("configuration", "usuario" to "ana", "allow_document_printing" to 1)
        // FA1 to deliver and collect; FA2 delivered with 40 to collect; FA3 returned.
        listOf(Triple("FA1", 0, 0), Triple("FA2", 1, 0), Triple("FA3", 0, 1)).forEachIndexed { i, (code, entrega, devolucion) ->
            insert("invoice", "mov_secuencia" to i + 1, "mov_codigo" to code, "cia_codigo" to "01", "clie_codigo" to "C1",
                "mov_monto" to 100, "entrega" to entrega, "devolucion" to devolucion)
            // Each invoice has one line of 2 units; cantidad_entregada is 2 only where entrega is
            // 1, so FA2 shows 2 delivered and FA1 and FA3 show 0.
            insert("invoice_detail", "mov_secuencia" to i + 1, "item_codigo" to "P$i", "item_nombre" to "Agua", "item_cantidad" to 2,
                "cantidad_entregada" to 2 * entrega)
            // All three share liquidation 7 and are flagged both to deliver and to collect.
            insert("liquidation", "mov_secuencia" to i + 1, "id_liquidacion" to 7, "entregar" to 1, "cobrar" to 1)
            // fact_codigo takes the values 1, 2 and 3; each receivable has a balance of 40 on an
            // amount of 100.
            insert("cxc_factura", "fact_secuencia" to i + 1, "cia_codigo" to "01", "clie_codigo" to "C1", "fact_tipo" to "FA",
                "fact_codigo" to "${i + 1}", "fact_monto" to 100, "fact_balance" to 40)
        }
        // A delivery record for FA2 with identificador 0; the history popup test lists it and
        // cancels it.
        insert("history", "identificador" to 0, "mov_secuencia" to 2, "clie_codigo" to "C1", "doc_codigo" to "FA2", "accion" to "E")
        // Set before the activity is built, since the screen takes its client from here; the test
        // with a null client shows the intent fallback.
        GlobalDataProvider.selectClient = client
        // setup runs the activity through its creation callbacks, and settle then lets the
        // document load finish before any assertion runs.
        activity = Robolectric.buildActivity(ClientListOrderActivity::class.java).setup().get()
        settle()
    }

    /**
     * Robolectric removes each intent it hands back here, so successive calls see successive
     * launches, and null when nothing was started.
     */
    private fun started() = shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * Lays out the invoice list tall enough that the requested row has a view holder.
     */
    private fun row(position: Int) = activity.findViewById<RecyclerView>(R.id.invoiceRView).row(position)

    /**
     * The expected values come from the seeded rows: 3 invoices, 3 × 2 = 6 packages, and 3 × 100 =
     * $300.00.
     */
    @Test
    fun showsTheClientItsCountsAndDocuments() {
        assertEquals("Tienda Uno", activity.supportActionBar!!.title)
        assertEquals("3", activity.findViewById<TextView>(R.id.tvInvoiceCount).text)
        assertEquals("6", activity.findViewById<TextView>(R.id.tvPackageCount).text)
        assertEquals("$300.00", activity.findViewById<TextView>(R.id.tvTotal).text)
        assertEquals("FA1", row(0).findViewById<TextView>(R.id.titleDoc).text)
    }

    /**
     * With no selected client, the screen looks up the client from the cia_codigo and clie_codigo
     * extras.
     */
    @Test
    fun withNoSelectedClientItShowsTheOneTheIntentNames() {
        GlobalDataProvider.selectClient = null
        val intent = Intent(app, ClientListOrderActivity::class.java).putExtra("cia_codigo", "01").putExtra("clie_codigo", "C1")
        val named = Robolectric.buildActivity(ClientListOrderActivity::class.java, intent).setup().get()
        settle()
        assertEquals("Tienda Uno", named.supportActionBar!!.title)
    }

    /**
     * The right button shows a sheet counting the three open receivables before the visit can be
     * finished; finishing sets inicio_fin to 0 and opens the route screen.
     */
    @Test
    fun finishingAVisitWithReceivablesShowsThemFirstThenEndsOnTheRoute() {
        activity.findViewById<TextView>(R.id.btnRight).performClick()
        settle()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("3", sheet.findViewById<TextView>(R.id.txtTotalCount).text)
        sheet.findViewById<TextView>(R.id.btnFinalizar).performClick()
        settle()
        assertEquals(RouteVisitsActivity::class.java.name, started())
        assertEquals("Visita a Tienda Uno Finalizada", ShadowToast.getTextOfLatestToast())
        assertEquals("0", scalar("SELECT inicio_fin FROM visit"))
    }

    /**
     * The left button cancels without a sheet and returns to the route screen.
     */
    @Test
    fun cancellingAVisitEndsOnTheRoute() {
        activity.findViewById<TextView>(R.id.btnLeft).performClick()
        settle()
        assertEquals(RouteVisitsActivity::class.java.name, started())
        assertEquals("Visita a Tienda Uno Cancelada", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The test plays the system's part: it grants fine location, enables GPS, feeds the fix 14.6 /
     * -90.5 and then delivers the permission result by hand. Accepting the dialog writes the
     * longitude to the client row.
     */
    @Test
    fun editLocationAsksForPermissionThenSavesTheFedLocation() {
        activity.onOptionsItemSelected(RoboMenuItem(R.id.btnLocation))
        settle()
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 14.6; longitude = -90.5 })
        activity.onRequestPermissionsResult(0, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Latitud: 14.6", dialog.findViewById<TextView>(R.id.tvLatitud)!!.text)
        dialog.findViewById<TextView>(R.id.btnAceptar)!!.performClick()
        settle()
        assertEquals(-90.5, scalar("SELECT longitud FROM client").toDouble(), 0.0)
    }

    /**
     * The menu item is still enabled after the payments screen has been opened.
     */
    @Test
    fun paymentOpensThePaymentsScreen() {
        val item = RoboMenuItem(R.id.btnPayment)
        activity.onOptionsItemSelected(item)
        settle()
        assertEquals(PaymentsByClientActivity::class.java.name, started())
        assertTrue(item.isEnabled)
    }

    /**
     * Each row takes a different branch: FA2, which is delivered, opens payments; FA3, which is
     * returned, only shows a toast; FA1 opens the document detail. Because started() removes each
     * intent it reads, the last assertion sees only FA1's launch.
     */
    @Test
    fun aDocumentTapTakesItsBranch() {
        row(1).performClick()
        settle()
        assertEquals(PaymentsByClientActivity::class.java.name, started())
        row(2).performClick()
        assertEquals("Esta Factura esta devuelta", ShadowToast.getTextOfLatestToast())
        row(0).performClick()
        assertEquals(ClientDocumentDetailActivity::class.java.name, started())
    }

    /**
     * menu() long-presses a row and fires the chosen item of the popup it opened. History on FA2
     * lists the delivery seeded in open, and confirming its cancel must reset entrega from 1 to 0
     * and the delivered 2 units to 0.
     */
    @Test
    fun thePopupPrintsShowsDetailAndHistoryWhoseRowAsksToCancelTheAction() {
        fun menu(position: Int, id: Int) {
            row(position).performLongClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
            settle()
        }
        menu(1, R.id.btnPrint)
        assertEquals(PrintInvoiceActivity::class.java.name, started())
        menu(0, R.id.btnDetail)
        val detail = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("Detalle de FA1", detail.findViewById<TextView>(R.id.txtTitle)!!.text)
        menu(1, R.id.btnHistory)
        val history = (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<RecyclerView>(R.id.rvHistory)!!
        history.row(0).findViewById<TextView>(R.id.btnCancelAction).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("Se canceló La Entrega del documento FA2", ShadowToast.getTextOfLatestToast())
        assertEquals("0 0.0", scalar("SELECT entrega || ' ' || cantidad_entregada FROM invoice JOIN invoice_detail USING (mov_secuencia) WHERE mov_secuencia = 2"))
    }
}
