package com.example.app_delivery_mvvm.domain.model.liquidationModel

import java.io.Serializable

data class ClientDomain(
    val ciaCodigo: String,
    val clieCodigo: String,
    val clieNombre: String,
    /** True while the client's visit is open, so its documents can be worked on. */
    val visitClient: Boolean = false,
    val latitud: Double = 0.0,
    val longitud: Double = 0.0
) : Serializable
