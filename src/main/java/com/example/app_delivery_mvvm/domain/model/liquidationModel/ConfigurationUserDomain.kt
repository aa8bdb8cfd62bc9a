/*
 * The stored user name and whether document printing is allowed.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

data class ConfigurationUserDomain(
    val usuario: String,
    val allowDocumentPrinting: Boolean
)
