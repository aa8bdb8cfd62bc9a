package com.example.app_delivery_mvvm.domain.model.liquidationModel

/**
 * An action taken on a document: E delivery, DP partial return, DC complete return.
 * identificador points at what the action made (the return's id for DP and DC).
 */
data class HistoryDocumentDomain(
    val id: Int,
    val identificador: Int,
    val movSecuencia: Int,
    val clieCodigo: String,
    val docCodigo: String,
    val accion: String,
    val fecha: String,
    val usuario: String,
    val descripcion: String,
    val cantidad: Int,
    val estado: Int,
    var print: Boolean = false
)
