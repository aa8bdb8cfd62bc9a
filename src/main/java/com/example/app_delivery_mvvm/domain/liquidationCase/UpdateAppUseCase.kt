/*
 * True only when the server's version is strictly above this build's VERSION_CODE: 12 against 11
 * is true, 11 against 11 is false.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.BuildConfig
import com.example.app_delivery_mvvm.Data.LiquidationRepository

class UpdateAppUseCase(private val repository: LiquidationRepository) {
    suspend fun isUpdateAvailable(): Boolean = repository.getServerVersion() > BuildConfig.VERSION_CODE
}
