package com.example.app_delivery_mvvm.domain.model.liquidationModel

/** A receivable row with the colour of its company. */
data class CxcInvoiceAndColor(
    val cxcInvoice: CxcInvoiceDomain,
    val color: Int
)
