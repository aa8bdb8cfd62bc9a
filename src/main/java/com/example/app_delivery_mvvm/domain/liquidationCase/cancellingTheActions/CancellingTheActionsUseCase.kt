package com.example.app_delivery_mvvm.domain.liquidationCase.cancellingTheActions

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain

/** Undoes an action taken on a document and removes it from the document's history. */
class CancellingTheActionsUseCase(private val repository: LiquidationRepository) {
    suspend fun cancel(item: HistoryDocumentDomain, document: InvoiceDomain) {
        when (item.accion) {
            "E" -> repository.local {
                setDelivered(document.movSecuencia, false)
                document.detailList.orEmpty().forEach { setDeliveredQuantity(it.id, 0.0) }
            }
            "DP", "DC" -> {
                // The return is deleted by the entry's identificador before the document's
                // returned flag is cleared.
                repository.returns { deleteReturn(item.identificador) }
                repository.local { setReturned(document.movSecuencia, false) }
            }
        }
        // Runs for every code, including unlisted ones. It runs last, so if an undo step throws,
        // the history entry stays and the action can be cancelled again.
        repository.local { deleteHistory(item.id) }
    }
}
