/*
 * Reads the day's delivery and collection totals from the repository's local source as one
 * CxcDeliveryDomain.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcDeliveryDomain

class GetLiquidationUseCase(private val repository: LiquidationRepository) {
    suspend fun getCxcDelivery(): CxcDeliveryDomain = repository.local { getCxcDelivery() }
}
