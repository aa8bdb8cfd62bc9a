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

/** The route's clients, their visits, documents, receivables, payments and history on the device. */
interface ClientDao {
    /** The clients with a visit on the route, by name; visitClient tells whether the visit is open. */
    fun getRouteClients(): List<ClientDomain>

    fun getClient(ciaCodigo: String, clieCodigo: String): ClientDomain?

    fun getVisit(ciaCodigo: String, clieCodigo: String): VisitClientDomain?

    fun updateVisit(ciaCodigo: String, clieCodigo: String, enviada: Boolean, inicioFin: Boolean, estado: String)

    fun updateLocation(ciaCodigo: String, clieCodigo: String, latitud: Double, longitud: Double)

    fun getConfigurationUser(): ConfigurationUserDomain?

    /** Keeps the signed-in user and what the user may do as the device's one configuration row. */
    fun setConfigurationUser(configuration: ConfigurationUserDomain)

    fun getCxcDelivery(): CxcDeliveryDomain

    /** Deletes the route's data (everything but the user's configuration) in one transaction. */
    suspend fun deleteAllData()

    /** The client's invoices, each with what its liquidation asks for (null when it has none). */
    fun getInvoicesByClient(clieCodigo: String): List<InvoiceDomain>

    fun getDetailsByInvoice(movSecuencia: Int): List<InvoiceDetailDomain>

    fun setDelivered(movSecuencia: Int, entrega: Boolean)

    fun setReturned(movSecuencia: Int, devolucion: Boolean)

    /** The receivables of one invoice, matched by type plus code. */
    fun getCxcByInvoice(clieCodigo: String, movCodigo: String): List<CxcInvoiceDomain>

    /** Keeps the server's receivables on the device, replacing those with the same sequence. */
    fun saveCxc(receivables: List<CxcInvoiceDomain>)

    /** The total of the payments recorded for an invoice and not sent yet; null when there are none. */
    fun getPendingAmount(clieCodigo: String, movCodigo: String): Double?

    fun getVoucherDetail(movCodigo: String, clieCodigo: String): List<VoucherDetailDomain>

    fun getVouchersByClient(clieCodigo: String): List<VoucherDetailDomain>

    fun insertVoucher(clieCodigo: String, movCodigo: String, montoPago: Double): Long

    fun deleteVoucher(id: Int)

    fun getHistory(movSecuencia: Int, clieCodigo: String): List<HistoryDocumentDomain>

    fun insertHistory(history: HistoryDocumentDomain): Long

    fun setHistoryPrinted(movSecuencia: Int, accion: String)

    fun deleteHistory(id: Int)

    /** Points the history of a return at the return that replaces it. */
    fun replaceReturnHistory(oldIdentificador: Int, identificador: Int, accion: String)
}
