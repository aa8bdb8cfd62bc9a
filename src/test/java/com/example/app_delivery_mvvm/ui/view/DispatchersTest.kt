package com.example.app_delivery_mvvm.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.app
import com.example.app_delivery_mvvm.domain.databaseUseCase.DatabaseManagerHelper
import com.example.app_delivery_mvvm.insert
import com.example.app_delivery_mvvm.row
import com.example.app_delivery_mvvm.scalar
import com.example.app_delivery_mvvm.settle
import com.example.app_delivery_mvvm.startServer
import com.example.app_delivery_mvvm.ui.adapter.AdapterViewClickListener
import com.example.app_delivery_mvvm.ui.adapter.CheckedChangeListener
import com.example.app_delivery_mvvm.ui.view.ScannerView.BarcodeScannerActivity
import com.example.app_delivery_mvvm.ui.view.verticalMenuView.SincronizeActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import device.camera.BarcodeCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DispatchersTest {
    /**
     * The row count of a table, read through the scalar helper.
     */
    private fun count(table: String) =
        scalar("SELECT COUNT(*) FROM $table").toInt()
    /**
     * Presses the positive button of the most recently shown AlertDialog, which in these tests is
     * always a confirmation step.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /**
     * The client row is needed for the name search to find C1; the test expects the server's line
     * to be stored with fact_secuencia 11 and a balance of 60.
     */
    @Test
    fun theMenuOpensSyncWhoseSearchBringsTheFoundClientsReceivables() {
        insert("client", "cia_codigo" to "01", "clie_codigo" to "C1", "clie_nombre" to "Tienda Uno")
        insert("visit", "cia_codigo" to "01", "clie_codigo" to "C1")
        val server = startServer("cxc\tC1\t01\tFA\t1\t11\t2026-01-01\t2026-02-01\t100\t60")
        val menu = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The menu's second row starts sync, and its intent is used to build the sync screen
        // itself.
        menu.findViewById<RecyclerView>(R.id.rvList).row(1).performClick()
        val sync = Robolectric.buildActivity(SincronizeActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        settle()
        sync.findViewById<TextView>(R.id.btnAction).performClick()
        // Flattens a view tree depth-first, the root included, so the search dialog's only
        // EditText and its Buscar button can be found without ids.
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
        val search = ShadowDialog.getLatestDialog().window!!.decorView.all()
        // "uno" is part of the client name "Tienda Uno".
        search.filterIsInstance<EditText>().single().setText("uno")
        search.filterIsInstance<MaterialButton>().single { it.text == "Buscar" }.performClick()
        confirm()
        // Waits, for 20 s at most, until at least one receivable row exists, since the server
        // fetch runs asynchronously.
        settle { count("cxc_factura") > 0 }
        assertEquals(60.0, scalar("SELECT fact_balance FROM cxc_factura WHERE fact_secuencia = 11").toDouble(), 0.0)
        server.stop(0)
    }

    /**
     * Each helper action shows a confirmation dialog, and nothing is deleted until its positive
     * button is pressed.
     */
    @Test
    fun deletingDataAndUpkeepRunThroughTheDatabaseHelper() {
        insert("client", "cia_codigo" to "01", "clie_codigo" to "C1", "clie_nombre" to "Tienda Uno")
        // enviado 1 marks the payment as sent, which is the kind of row CLEAN_SENT_PAYMENTS
        // removes.
        insert("voucher_detail", "clie_codigo" to "C1", "mov_codigo" to "FA1", "monto_pago" to 5, "enviado" to 1)
        val helper = DatabaseManagerHelper(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        helper.confirmQuery(DatabaseManagerHelper.CLEAN_SENT_PAYMENTS)
        confirm()
        settle()
        assertEquals(0, count("voucher_detail"))
        helper.confirmDeleteData()
        confirm()
        settle()
        // confirmDeleteData also empties the client table, not only the payment tables.
        assertEquals(0, count("client"))
    }

    @Test
    fun theScannerListsEachCodeRead() {
        val scanner = Robolectric.buildActivity(BarcodeScannerActivity::class.java).setup().get()
        // The code is fed before the action button is pressed; the header then lists the count
        // followed by each code, one per line.
        BarcodeCamera.feed("7501")
        scanner.findViewById<TextView>(R.id.btnAction).performClick()
        assertEquals("Códigos leídos: 1\n7501", scanner.findViewById<TextView>(R.id.tvHeader).text)
    }

    @Test
    fun theMendedLibraryBranchesCheckTheChipAndRunThenDismissTheSnackbarAction() {
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val chip = Chip(context).apply { isCheckable = true }
        // After the listener runs for a checkable chip with the value true, the chip must end up
        // checked.
        CheckedChangeListener(chip, 1).onCheckedChanged(chip, true)
        assertTrue(chip.isChecked)
        var ran = false
        val snackbar = Snackbar.make(FrameLayout(context), "", Snackbar.LENGTH_INDEFINITE).apply { show() }
        // The click must run the wrapped listener and dismiss the snackbar; settle lets the
        // dismissal finish before isShownOrQueued is read.
        AdapterViewClickListener(snackbar, View.OnClickListener { ran = true }, 99).onClick(chip)
        settle()
        assertTrue(ran && !snackbar.isShownOrQueued)
    }
}
