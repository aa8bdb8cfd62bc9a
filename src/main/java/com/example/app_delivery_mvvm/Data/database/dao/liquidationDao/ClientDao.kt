package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherDetailDomain

/** A client's documents, receivables and recorded payments on the device. */
interface ClientDao {
    /** The client's invoices, each with what its liquidation asks for (null when it has none). */
    fun getInvoicesByClient(clieCodigo: String): List<InvoiceDomain>

    fun getDetailsByInvoice(movSecuencia: Int): List<InvoiceDetailDomain>

    /** The receivables of one invoice, matched by type plus code. */
    fun getCxcByInvoice(clieCodigo: String, movCodigo: String): List<CxcInvoiceDomain>

    /** The total of the payments recorded for an invoice and not sent yet; null when there are none. */
    fun getPendingAmount(clieCodigo: String, movCodigo: String): Double?

    fun getVoucherDetail(movCodigo: String, clieCodigo: String): List<VoucherDetailDomain>
}
