package com.example.app_delivery_mvvm.domain.model.liquidationModel

/** What the signed-in user is allowed to do on the device. */
data class ConfigurationUserDomain(
    val usuario: String,
    val allowDocumentPrinting: Boolean
)
