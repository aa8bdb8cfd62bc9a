/*
 * A return against a document, with its lines; HistoryUseCase fetches one by id and
 * CancellingTheActionsUseCase deletes one.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import java.io.Serializable

data class ReturnDomain(
    val id: Int,
    val movSecuencia: Int,
    val clieCodigo: String,
    val tipo: String,
    val fecha: String,
    val lines: List<ReturnLineDomain>
) : Serializable

data class ReturnLineDomain(
    val id: Int,
    val returnId: Int,
    val itemCodigo: String,
    val itemNombre: String,
    val cantidad: Double,
    val motivo: String
) : Serializable
