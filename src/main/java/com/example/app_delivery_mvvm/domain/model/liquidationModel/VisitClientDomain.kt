package com.example.app_delivery_mvvm.domain.model.liquidationModel

/** A client's visit on the route: inicioFin while it is open, enviada once it is queued for sending. */
data class VisitClientDomain(
    val ciaCodigo: String,
    val clieCodigo: String,
    val enviada: Boolean,
    val inicioFin: Boolean,
    val estado: String
)
