/*
 * Deletes all data held by the repository; the operator lets callers write useCase().
 */
package com.example.app_delivery_mvvm.domain.databaseUseCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository

class DeleteDataUseCase(private val repository: LiquidationRepository) {
    suspend operator fun invoke() = repository.deleteAllData()
}
