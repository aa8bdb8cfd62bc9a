/*
 * Binds one document to a history list's callbacks. Choosing a row opens it through
 * onHistoryDocument, and cancelling calls showDeleteConfirmation. Both pass the document this
 * listener was built for.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.ui.adapter.HistoryAdapter

class HistorySelectionListener(
    private val activity: ClientListOrderActivity,
    private val document: InvoiceDomain
) : HistoryAdapter.HistoryListener {
    override fun onHistorySelected(item: HistoryDocumentDomain) = activity.onHistoryDocument(item, document)

    override fun onCancelSelected(item: HistoryDocumentDomain) = activity.showDeleteConfirmation(item, document)
}
