/*
 * Reads the locally stored pending amount for one client and invoice key; PaymentMethodUseCase
 * counts a null as 0.0.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository

class ReloadAmountForInvoiceUseCase(private val repository: LiquidationRepository) {
    suspend fun ReloadAmount(clieCodigo: String, invoice: String): Double? =
        repository.local { getPendingAmount(clieCodigo, invoice) }
}
