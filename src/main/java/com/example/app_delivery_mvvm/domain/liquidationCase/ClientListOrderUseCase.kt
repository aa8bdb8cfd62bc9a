/*
 * Passes a client's documents and their receivables straight through from the repository, handing
 * back null unchanged for callers to handle.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain

class ClientListOrderUseCase(private val repository: LiquidationRepository) {
    suspend fun getInvoiceAndCxCFactura(clieCodigo: String): List<InvoiceDomain>? =
        repository.getInvoiceAndCxcFactura(clieCodigo)
}
