/*
 * Declares the local data operations for a route: clients and their visits, the user
 * configuration, invoices with their lines, receivables, payment vouchers and document history.
 * ClientDao_Impl implements it over SQLite, and LiquidationRepository calls it on the IO
 * dispatcher. Only deleteAllData is suspend, so Java sees it with an extra Continuation parameter.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ConfigurationUserDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcDeliveryDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VisitClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherDetailDomain

interface ClientDao {
    /**
     * In ClientDao_Impl, only clients that have a visit row, ordered by name.
     */
    fun getRouteClients(): List<ClientDomain>

    /**
     * Null when no client matches both codes.
     */
    fun getClient(ciaCodigo: String, clieCodigo: String): ClientDomain?

    fun getVisit(ciaCodigo: String, clieCodigo: String): VisitClientDomain?

    fun updateVisit(ciaCodigo: String, clieCodigo: String, enviada: Boolean, inicioFin: Boolean, estado: String)

    fun updateLocation(ciaCodigo: String, clieCodigo: String, latitud: Double, longitud: Double)

    /**
     * Null until a configuration is stored. setConfigurationUser keeps a single row.
     */
    fun getConfigurationUser(): ConfigurationUserDomain?

    fun setConfigurationUser(configuration: ConfigurationUserDomain)

    /**
     * Four totals in one row: documents to deliver, those already delivered, receivables with a
     * balance above 0, and the sum of all vouchers.
     */
    fun getCxcDelivery(): CxcDeliveryDomain

    suspend fun deleteAllData()

    fun getInvoicesByClient(clieCodigo: String): List<InvoiceDomain>

    fun getDetailsByInvoice(movSecuencia: Int): List<InvoiceDetailDomain>

    fun setDelivered(movSecuencia: Int, entrega: Boolean)

    fun setDeliveredQuantity(id: Int, cantidadEntregada: Double)

    fun setReturned(movSecuencia: Int, devolucion: Boolean)

    /**
     * movCodigo is the trimmed type followed by the trimmed code: type X and code 12 give X12.
     */
    fun getCxcByInvoice(clieCodigo: String, movCodigo: String): List<CxcInvoiceDomain>

    fun saveCxc(receivables: List<CxcInvoiceDomain>)

    /**
     * Null, not 0, when the document has no unsent payment.
     */
    fun getPendingAmount(clieCodigo: String, movCodigo: String): Double?

    fun getVoucherDetail(movCodigo: String, clieCodigo: String): List<VoucherDetailDomain>

    fun getVouchersByClient(clieCodigo: String): List<VoucherDetailDomain>

    fun insertVoucher(clieCodigo: String, movCodigo: String, montoPago: Double): Long

    /**
     * Removes the voucher only while it is unsent.
     */
    fun deleteVoucher(id: Int)

    fun getHistory(movSecuencia: Int, clieCodigo: String): List<HistoryDocumentDomain>

    fun insertHistory(history: HistoryDocumentDomain): Long

    fun setHistoryPrinted(movSecuencia: Int, accion: String)

    fun deleteHistory(id: Int)

    /**
     * Touches only history rows whose action is DP or DC.
     */
    fun replaceReturnHistory(oldIdentificador: Int, identificador: Int, accion: String)
}
