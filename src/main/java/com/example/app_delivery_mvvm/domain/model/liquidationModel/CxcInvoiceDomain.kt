/*
 * One receivable of a client. PaymentMethodUseCase keeps it only while factBalance minus the
 * locally pending amount is above zero; for example, 100.0 minus 100.0 drops it.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import java.io.Serializable

data class CxcInvoiceDomain(
    val factSecuencia: Int,
    val ciaCodigo: String,
    val clieCodigo: String,
    val factTipo: String,
    val factCodigo: String,
    val factFecha: String,
    val factVence: String,
    val factMonto: Double,
    var factBalance: Double,
    var notLiquidation: Boolean = false,
    var check: Boolean = false
) : Serializable
