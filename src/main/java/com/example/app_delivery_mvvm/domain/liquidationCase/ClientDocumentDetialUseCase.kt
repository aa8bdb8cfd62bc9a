/*
 * Reads the product lines of one document, chosen by its movSecuencia, from the repository's local
 * source.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain

class ClientDocumentDetialUseCase(private val repository: LiquidationRepository) {
    suspend fun getDetail(movSecuencia: Int): List<InvoiceDetailDomain> =
        repository.local { getDetailsByInvoice(movSecuencia) }
}
