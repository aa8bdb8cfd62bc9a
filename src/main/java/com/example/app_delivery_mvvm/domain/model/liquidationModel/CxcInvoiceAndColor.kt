/*
 * A receivable paired with a color int for display.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

data class CxcInvoiceAndColor(
    val cxcInvoice: CxcInvoiceDomain,
    val color: Int
)
