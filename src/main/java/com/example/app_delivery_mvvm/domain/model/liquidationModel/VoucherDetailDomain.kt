package com.example.app_delivery_mvvm.domain.model.liquidationModel

/** A payment recorded on the device against an invoice; enviado once it was sent. */
data class VoucherDetailDomain(
    val id: Int,
    val clieCodigo: String,
    val movCodigo: String,
    val montoPago: Double,
    val enviado: Boolean
)
