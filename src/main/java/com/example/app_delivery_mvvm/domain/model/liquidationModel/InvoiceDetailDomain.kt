/*
 * One product line of a document; cantidadEntregada is reset to 0.0 when its delivery is
 * cancelled.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import java.io.Serializable

data class InvoiceDetailDomain(
    val id: Int,
    val movSecuencia: Int,
    val itemCodigo: String,
    val itemNombre: String,
    val itemCantidad: Double,
    var cantidadEntregada: Double,
    var cantidadDevolver: Double
) : Serializable
