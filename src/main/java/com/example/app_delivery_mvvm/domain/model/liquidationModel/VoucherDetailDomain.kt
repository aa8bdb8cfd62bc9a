/*
 * A payment recorded for a client's document, listed by GetVoucherUseCase.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

data class VoucherDetailDomain(
    val id: Int,
    val clieCodigo: String,
    val movCodigo: String,
    val montoPago: Double,
    val enviado: Boolean
)
