package com.example.app_delivery_mvvm.domain.model.liquidationModel

import java.io.Serializable

data class InvoiceDomain(
    val movSecuencia: Int,
    val movCodigo: String,
    val ciaCodigo: String,
    val clieCodigo: String,
    val movFecha: String,
    val movMonto: Double,
    val entrega: Boolean,
    val devolucion: Boolean,
    var docLiquidation: DocLiquidationDomain? = null,
    var detailList: List<InvoiceDetailDomain>? = null,
    var cxcFacturas: List<CxcInvoiceDomain>? = null
) : Serializable

/** What the liquidation asks for a document: deliver it, collect it, and under which liquidation. */
data class DocLiquidationDomain(
    val idLiquidacion: Int,
    val entregar: Boolean,
    val cobrar: Boolean
) : Serializable
