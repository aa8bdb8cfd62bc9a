/*
 * One liquidation's id and description, with a mutable check flag.
 */
package com.example.app_delivery_mvvm.Data.model.liquidationModel

data class LiquidationInfoModel(
    val idLiquidacion: Int,
    val descripcion: String,
    var check: Boolean = false
)
