package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.example.app_delivery_mvvm.common.utils.ButtonClickManager
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientListOrderViewModel
import com.google.android.gms.maps.MapView

// The client order screen's actions, each run from its button, menu item or dialog.

private fun viewModelOf(activity: ClientListOrderActivity) =
    ViewModelProvider(activity).get(ClientListOrderViewModel::class.java)

/** Receivables that must be collected are shown first; otherwise the visit ends at once. */
suspend fun finishVisitFlow(activity: ClientListOrderActivity, client: ClientDomain) {
    val pending = viewModelOf(activity).getMandatoryCollection(client)
    if (pending.isNotEmpty()) {
        activity.bottomSheetMandatoryCollection(pending)
    } else {
        bottomSheetConfirmFlow(activity)
    }
}

/** Ends the visit and goes back to the route. */
suspend fun bottomSheetConfirmFlow(activity: ClientListOrderActivity) {
    viewModelOf(activity).finishVisit(activity.client)
    activity.runnable.run()
}

suspend fun cancelVisitFlow(activity: ClientListOrderActivity, client: ClientDomain) {
    viewModelOf(activity).cancelVisit(client)
    activity.runnableCancelVisit.run()
}

/** Opens the client's payments while the document still has something to collect. */
suspend fun payInvoiceFlow(document: InvoiceDomain, activity: ClientListOrderActivity) {
    if (viewModelOf(activity).getPendingBalance(document) <= 0.0) {
        showWarningMessage("La factura ${document.movCodigo.trim()} no tiene saldo pendiente", activity)
        return
    }
    activity.runnableSelectedForPay.run()
}

suspend fun locationClickFlow(manager: ButtonClickManager, item: MenuItem, activity: ClientListOrderActivity) {
    try {
        activity.checkLocationPermission()
    } finally {
        release(manager, item)
    }
}

suspend fun paymentClickFlow(manager: ButtonClickManager, item: MenuItem, activity: ClientListOrderActivity) {
    try {
        activity.runnableSelectedForPay.run()
    } finally {
        release(manager, item)
    }
}

private fun release(manager: ButtonClickManager, item: MenuItem) {
    manager.setProcessing(item.itemId, false)
    item.isEnabled = true
}

/** Assigns the location shown in the dialog to the client and closes the dialog. */
suspend fun saveClientLocation(
    activity: ClientListOrderActivity,
    latitud: Double,
    longitud: Double,
    mapView: MapView
) {
    viewModelOf(activity).saveLocation(activity.client)
    showSuccessMessage("Ubicación asignada: $latitud, $longitud", activity)
    mapView.onPause()
    activity.locationDialog?.dismiss()
}

/** Undoes the action, then shows the document's history and the documents again. */
suspend fun deleteDocumentFlow(
    activity: ClientListOrderActivity,
    title: String,
    item: HistoryDocumentDomain,
    document: InvoiceDomain
) {
    val viewModel = viewModelOf(activity)
    viewModel.cancelAction(item, document)
    showSuccessMessage("Se canceló $title del documento ${item.docCodigo}", activity)
    viewModel.LoadHistory(document, activity.client.clieCodigo)
    viewModel.onCreate(activity, activity.client)
}
