/*
 * Reads a document's action history from the local source and a single return from the returns
 * source. getReturnDocument takes a DP or DC entry's identificador and may yield null.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnDomain

class HistoryUseCase(private val repository: LiquidationRepository) {
    suspend fun getHistory(movSecuencia: Int, clieCodigo: String): List<HistoryDocumentDomain> =
        repository.local { getHistory(movSecuencia, clieCodigo) }

    suspend fun getReturnDocument(id: Int): ReturnDomain? = repository.returns { getReturn(id) }
}
