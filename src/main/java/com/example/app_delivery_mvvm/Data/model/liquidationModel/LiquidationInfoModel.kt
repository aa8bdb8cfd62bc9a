package com.example.app_delivery_mvvm.Data.model.liquidationModel

/** A liquidation the user is warned about; check is set when the user acknowledges it. */
data class LiquidationInfoModel(
    val idLiquidacion: Int,
    val descripcion: String,
    var check: Boolean = false
)
