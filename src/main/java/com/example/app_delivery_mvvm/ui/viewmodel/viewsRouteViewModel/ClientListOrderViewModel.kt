/*
 * Backs the client document list screen: onCreate loads the client's documents once, derives the
 * package count, document count and amount total from them, and posts those with the user's
 * configuration to LiveData. The other methods mostly hand single calls to the injected use cases,
 * for closing a visit, reading receivables, history and returns, and cancelling a recorded action.
 * All results go out through postValue, so the suspend functions can run on any dispatcher. Two
 * pieces of state live only in this object: the last location fix, which updateLocation sets and
 * saveLocation reads, and the set of document sequences whose details were already requested,
 * which shouldFetch fills.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.DetailLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.HistoryUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.PaymentMethodUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.cancellingTheActions.CancellingTheActionsUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ConfigurationUserDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VisitClientDomain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies all seven use cases, and the screen's suspend calls reach only these; the
 * ViewModel itself holds no database or network code.
 */
@HiltViewModel
class ClientListOrderViewModel @Inject constructor(
    private val getClientListOrderUseCase: ClientListOrderUseCase,
    private val getHistoryUseCase: HistoryUseCase,
    private val getReloadAmountForInvoiceUseCase: ReloadAmountForInvoiceUseCase,
    private val getPaymentMethodUseCase: PaymentMethodUseCase,
    private val cancellingTheActionsUseCase: CancellingTheActionsUseCase,
    private val clientDocumentDetialUseCase: ClientDocumentDetialUseCase,
    private val getDetailLiquidationUseCase: DetailLiquidationUseCase
) : ViewModel() {

    /**
     * The sum of itemCantidad over every detail line of every loaded document, converted with
     * toInt, which drops any fraction.
     */
    val countPackage = MutableLiveData<Int>()
    /**
     * The number of documents loaded, including ones already delivered or returned.
     */
    val countDocument = MutableLiveData<Int>()
    /**
     * The sum of movMonto over the loaded documents; onCreate always posts a number here, never
     * null.
     */
    val totalDocument = MutableLiveData<Double?>()
    /**
     * The documents posted last by onCreate, after the counts, total and configuration.
     */
    val listDocument = MutableLiveData<List<InvoiceDomain>?>()
    /** A document whose details were just fetched. */
    val document = MutableLiveData<InvoiceDomain?>()
    /**
     * Whatever getConfigurationUser returns, which may be null.
     */
    val configurationUser = MutableLiveData<ConfigurationUserDomain?>()
    /**
     * The history of the document last passed to LoadHistory, replaced on each call.
     */
    val listHistory = MutableLiveData<List<HistoryDocumentDomain>?>()

    /** The last location fix, waiting to be assigned to the client. */
    private var location: Pair<Double, Double>? = null
    /**
     * Holds movSecuencia values; a sequence is added once and never removed, so shouldFetch
     * answers true only the first time for each.
     */
    private val fetched = mutableSetOf<Int>()

    /** Loads the client's documents, their package and invoice counts, total, and the user's configuration. */
    suspend fun onCreate(context: Context, client: ClientDomain) {
        // A null result becomes an empty list, so the counts and total come out as 0 and the list
        // is empty instead of null.
        val documents = getClientListOrderUseCase.getInvoiceAndCxCFactura(client.clieCodigo).orEmpty()
        // Example: three documents, each with one line of quantity 2, give 2 + 2 + 2 = 6 packages;
        // a document with a null detailList counts as 0.
        countPackage.postValue(documents.sumOf { doc -> doc.detailList.orEmpty().sumOf { it.itemCantidad } }.toInt())
        countDocument.postValue(documents.size)
        // Example: three documents of 100 each give 300.0.
        totalDocument.postValue(documents.sumOf { it.movMonto })
        // The configuration is fetched after the documents, so the list waits on both reads before
        // it is posted.
        configurationUser.postValue(getDetailLiquidationUseCase.getConfigurationUser())
        listDocument.postValue(documents)
    }

    suspend fun getClient(ciaCodigo: String, clieCodigo: String): ClientDomain? =
        getDetailLiquidationUseCase.getClient(ciaCodigo, clieCodigo)

    suspend fun getVisitClient(ciaCodigo: String, clieCodigo: String): VisitClientDomain? =
        getDetailLiquidationUseCase.getVisit(ciaCodigo, clieCodigo)

    /**
     * finishVisit and cancelVisit call the same closeVisit and differ only in the one-letter code
     * they pass.
     */
    suspend fun finishVisit(client: ClientDomain) = getDetailLiquidationUseCase.closeVisit(client, "F")

    suspend fun cancelVisit(client: ClientDomain) = getDetailLiquidationUseCase.closeVisit(client, "C")

    /**
     * Looks up receivables by the client code alone; the client's company code is not passed.
     */
    suspend fun getMandatoryCollection(client: ClientDomain): List<CxcInvoiceDomain> =
        getPaymentMethodUseCase.getMandatoryCollection(client.clieCodigo)

    /** What is left to collect on a document once the payments recorded on the device are taken off. */
    suspend fun getPendingBalance(document: InvoiceDomain): Double =
        document.cxcFacturas.orEmpty().sumOf { it.factBalance } -
            (getReloadAmountForInvoiceUseCase.ReloadAmount(document.clieCodigo, document.movCodigo.trim()) ?: 0.0)

    /** Each document's details are fetched once while this screen lives. */
    fun shouldFetch(document: InvoiceDomain): Boolean = fetched.add(document.movSecuencia)

    /**
     * Sets detailList on the same object it was given, then posts that object, so every other
     * holder of the document sees the new lines too; shouldFetch is what keeps this from running
     * twice for one sequence.
     */
    suspend fun fetchDocumentDetails(document: InvoiceDomain) {
        document.detailList = clientDocumentDetialUseCase.getDetail(document.movSecuencia)
        this.document.postValue(document)
    }

    /**
     * Only the newest fix is kept; each call overwrites the one before.
     */
    fun updateLocation(latitud: Double, longitud: Double) {
        location = latitud to longitud
    }

    /**
     * Does nothing when no fix has arrived yet. The fix is not cleared after saving, so a second
     * call saves the same coordinates again.
     */
    suspend fun saveLocation(client: ClientDomain) {
        location?.let { (latitud, longitud) -> getDetailLiquidationUseCase.saveLocation(client, latitud, longitud) }
    }

    /**
     * The history is looked up by the document's sequence and the client code given, which may
     * differ from the document's own clieCodigo.
     */
    suspend fun LoadHistory(document: InvoiceDomain, clieCodigo: String) {
        listHistory.postValue(getHistoryUseCase.getHistory(document.movSecuencia, clieCodigo))
    }

    /** The return an action made; an empty one of the document when it is gone. */
    suspend fun LoadReturnDocument(identificador: Int, invoice: InvoiceDomain): ReturnDomain =
        getHistoryUseCase.getReturnDocument(identificador)
            ?: ReturnDomain(identificador, invoice.movSecuencia, invoice.clieCodigo, "", "", emptyList())

    /**
     * Returns whatever the cancel use case returns.
     */
    suspend fun cancelAction(item: HistoryDocumentDomain, document: InvoiceDomain) =
        cancellingTheActionsUseCase.cancel(item, document)
}
