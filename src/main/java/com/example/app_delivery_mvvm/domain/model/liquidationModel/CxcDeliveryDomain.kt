package com.example.app_delivery_mvvm.domain.model.liquidationModel

/** The day's work on the device: documents to deliver and receivables to collect, and what is done. */
data class CxcDeliveryDomain(
    val toDeliver: Int,
    val delivered: Int,
    val toCollect: Int,
    val collected: Double
)
