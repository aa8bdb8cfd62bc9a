package com.example.app_delivery_mvvm.ui.viewmodel

import com.example.app_delivery_mvvm.app
import com.example.app_delivery_mvvm.di.AppProvider
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.insert
import com.example.app_delivery_mvvm.onMain
import com.example.app_delivery_mvvm.startServer
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForPayViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DocumentSelectedForPayViewModelTest {
    private val client = ClientDomain("01", "C1", "Tienda Uno")
    private val viewModel =
        AppProvider.viewModelFactory(app).create(DocumentSelectedForPayViewModel::class.java)
    private var backs = 0

    @Before
    fun rows() {
        listOf("FA1" to 100.0, "FA2" to 0.0, "FA3" to 40.0).forEachIndexed { i, (code, balance) ->
            insert("invoice", "mov_secuencia" to i + 1, "mov_codigo" to code, "cia_codigo" to "01", "clie_codigo" to "C1")
            insert("cxc_factura", "fact_secuencia" to 11 + i, "cia_codigo" to "01", "clie_codigo" to "C1",
                "fact_tipo" to "FA", "fact_codigo" to code.drop(2), "fact_monto" to 100, "fact_balance" to balance)
        }
        // Pending on FA1; FA9 and FA8 are the server's, paid in part and in full on the device.
        insert("voucher_detail", "clie_codigo" to "C1", "mov_codigo" to "FA1", "monto_pago" to 30)
        insert("voucher_detail", "clie_codigo" to "C1", "mov_codigo" to "FA9", "monto_pago" to 30, "enviado" to 1)
        insert("voucher_detail", "clie_codigo" to "C1", "mov_codigo" to "FA8", "monto_pago" to 20, "enviado" to 1)
        onMain { viewModel.onCreate(app, client) { backs++ } }
    }

    @Test
    fun listsTheClientsReceivablesLessPendingPaymentsAndWithoutZeroBalances() {
        assertEquals(listOf("1" to 70.0, "3" to 40.0),
            viewModel.listCxcInvoice.value!!.map { it.factCodigo to it.factBalance })
        assertEquals(2, viewModel.countDocument.value)
        assertEquals("110.00", viewModel.totalBalanceDocuments.value)
        assertEquals(0, backs)
    }

    @Test
    fun loadFromTheServerAddsItsNewReceivablesLessTheirRecordedPayments() {
        val server = startServer(
            "cxc\tC1\t01\tFA\t1\t11\t2026-01-01\t2026-02-01\t100\t100",
            "cxc\tC1\t02\tFA\t9\t21\t2026-01-02\t2026-02-02\t90\t80",
            "cxc\tC1\t02\tFA\t8\t22\t2026-01-03\t2026-02-03\t20\t20",
            "cxc\tC1\t02\tFA\t7\t23\t2026-01-04\t2026-02-04\t10\t0",
            "cxc\tC2\t02\tFA\t6\t24\t2026-01-05\t2026-02-05\t10\t10"
        )
        try {
            onMain { viewModel.loadCxcFromApi(app, "C1") }
        } finally {
            server.stop(0)
        }
        val list = viewModel.listCxcInvoice.value!!
        assertEquals(listOf(11, 13, 21), list.map { it.factSecuencia })
        assertEquals(50.0, list.last().factBalance, 0.001)
        assertTrue(list.last().notLiquidation)
        assertEquals(3, viewModel.countDocument.value)
        assertEquals("160.00", viewModel.totalBalanceDocuments.value)
    }

    @Test
    fun aServerThatIsDownGivesTheWarningAndKeepsTheList() {
        startServer().stop(0)
        onMain { viewModel.loadCxcFromApi(app, "C1", { backs++ }) }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertEquals(1, backs)
        assertEquals(2, viewModel.listCxcInvoice.value!!.size)
    }
}
