/*
 * Holds one client's open receivable documents, with their count and formatted total balance, in
 * LiveData. onCreate fills the lists from stored invoices whose liquidation is marked for
 * collection, after subtracting pending reload amounts. loadCxcFromApi then appends more open
 * documents from the use case, each reduced by voucher payments already recorded. The id lookups
 * and loadCxcFromApi read listInvoice and _listCxcInvoice, so they rely on values posted earlier.
 * Updates go through postValue, so a read made right after posting may still return the old value.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.common.utils.showWarningMessageMainContext
import com.example.app_delivery_mvvm.domain.exception.AppException
import com.example.app_delivery_mvvm.domain.exception.ErrorMessageShow
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.CxcByClientUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetVoucherUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DocumentSelectedForPayViewModel @Inject constructor(
    private val getClientListOrderUseCase: ClientListOrderUseCase,
    private val getReloadAmountForInvoiceUseCase: ReloadAmountForInvoiceUseCase,
    private val cxcByClientUseCase: CxcByClientUseCase,
    private val getVoucherUseCase: GetVoucherUseCase
) : ViewModel() {

    val errorMessageShow = ErrorMessageShow()

    val countDocument = MutableLiveData<Int>()

    val totalBalanceDocuments = MutableLiveData<String>()

    val listInvoice = MutableLiveData<List<InvoiceDomain>>()

    private val _listCxcInvoice = MutableLiveData<List<CxcInvoiceDomain>>()
    val listCxcInvoice: LiveData<List<CxcInvoiceDomain>> = _listCxcInvoice

    /**
     * Returns the liquidation id of the client's first stored invoice, or 0 when the result, its
     * liquidation or the id is null.
     */
    suspend fun getIdLiquidationForInvoiceTheClient(clieCodigo: String): Int {
        return getClientListOrderUseCase.getInvoiceAndCxCFactura(clieCodigo)?.first()?.docLiquidation?.idLiquidacion
            ?: 0
    }

    /**
     * Builds the key from the trimmed type and code, so "FA " and " 123" give "FA123", and matches
     * it against movCodigo. Returns 0 when listInvoice is not yet set or nothing matches.
     */
    suspend fun getIdLiquidationByCxcInvoice(cxc: CxcInvoiceDomain): Int {
        val movCodigo = cxc.factTipo.trim() + cxc.factCodigo.trim()
        return listInvoice.value?.find { movCodigo == it.movCodigo }?.docLiquidation?.idLiquidacion
            ?: 0
    }


    suspend fun loadCxcFromApi(
        context: Context, clieCodigo: String, runnableBack: (Runnable)? = null
    ) {
        // The sequences of the documents already held are handed to the use case. The value is
        // null when nothing has been loaded yet.
        val listFactSecuencia = _listCxcInvoice.value?.map { it.factSecuencia }

        cxcByClientUseCase.invoke(clieCodigo, listFactSecuencia).let { result ->
            when (result) {
                is Either.Fail<AppException> -> {
                    // Uses a fixed text when the exception carries no message, shows it, and runs
                    // the callback before returning.
                    var message = (result.value as AppException.ApiException).message
                        ?: "Error al obtener CXC"
                    showWarningMessageMainContext(
                        message,
                        context
                    )

                    runnableBack?.run()
                    return
                }

                is Either.Success<List<CxcInvoiceDomain>> -> {

                    // Only documents with a positive balance are kept, and each one is flagged
                    // notLiquidation.
                    val data = result.value
                        .filter { it.factBalance > 0 }
                        .onEach { it.notLiquidation = true }
                        .toMutableList()

                    var dataCxcBD: ArrayList<CxcInvoiceDomain> = ArrayList()


                    for (document in data) {
                        val invoice: String = document.factTipo.trim() +
                            document.factCodigo.trim()

                        val voucherDet =
                            getVoucherUseCase.getDetailByMovCodigo(invoice, clieCodigo)

                        if (voucherDet.isNullOrEmpty()) {
                            dataCxcBD.add(document)
                            continue
                        }

                        // The voucher payments are subtracted from the balance. A balance of 100
                        // with payments of 30 and 50 leaves 20. Payments totalling 100 or more
                        // drop the document.
                        val totalPagado = voucherDet.sumOf { it.montoPago }

                        if (totalPagado >= document.factBalance)
                            continue

                        document.factBalance = document.factBalance - totalPagado

                        dataCxcBD.add(document)
                    }

                    if (dataCxcBD.isNotEmpty()) {
                        // The new total is the displayed total with its commas removed and parsed,
                        // plus the new balances. "1,250.50" plus 49.50 gives 1300.0 before
                        // formatting. Text that fails to parse counts as 0.
                        totalBalanceDocuments.postValue(
                            GlobalDataProvider.continueDecimalFormat.format(
                                ((totalBalanceDocuments.value
                                    ?.replace(",", "")?.toDoubleOrNull()
                                    ?: 0.0)
                                        + dataCxcBD.sumOf { ccInvoiceDomain ->
                                    ccInvoiceDomain.factBalance
                                })
                            )
                        )

                        // The new documents are appended to those already listed, so the count
                        // becomes the combined size.
                        var preList = _listCxcInvoice.value?.toMutableList() ?: mutableListOf()

                        preList.addAll(dataCxcBD)

                        _listCxcInvoice.postValue(preList)
                        countDocument.postValue(preList.size)
                    } else {
                        showWarningMessageMainContext(
                            "No se encontraron documentos por cobrar",
                            context
                        )

                        runnableBack?.run()
                    }

                    return
                }
            }
        }
    }


    suspend fun onCreate(
        context: Context, client: ClientDomain, runnableBack: (Runnable)
    ) {

        // Only invoices whose liquidation has cobrar set are kept. A null liquidation counts as
        // false.
        val invoices = getClientListOrderUseCase
            .getInvoiceAndCxCFactura(client.clieCodigo)
            ?.filter {
                it.docLiquidation?.cobrar ?: false
            }


        val listCxcInvoice = invoices?.flatMap { it.cxcFacturas.orEmpty() }

        if (listCxcInvoice == null || listCxcInvoice.isEmpty()) {
            showWarningMessageMainContext(
                "No se encontraron documentos por cobrar",
                context
            )
            runnableBack.run()
            return
        }

        // listInvoice is posted so that getIdLiquidationByCxcInvoice can resolve documents later.
        listInvoice.postValue(invoices)

        val balanceDto = listCxcInvoice
            .filterNot { it.factBalance == 0.0 }


        //AGREGANDO LOS PROCESOS PENDIENTES
        for (document in balanceDto) {
            // The key here joins the type and code without trimming them.
            val invoice: String = document.factTipo + document.factCodigo

            // The pending amount is subtracted in place on the domain object, and null counts as
            // 0. A balance of 80 with 30 pending leaves 50.
            document.factBalance -=
                (getReloadAmountForInvoiceUseCase.ReloadAmount(client.clieCodigo, invoice)
                    ?: 0.0)
        }

        // Documents left at zero or below by pending amounts are dropped.
        var list = balanceDto
            .filter { doc -> doc.factBalance > 0.0 }


        countDocument.postValue(list.size)

        totalBalanceDocuments.postValue(
            GlobalDataProvider.continueDecimalFormat.format(
                list.sumOf { ccInvoiceDomain -> ccInvoiceDomain.factBalance }
            )
        )

        _listCxcInvoice.postValue(list)

        // When the list is empty, a zero count, the formatted total and an empty list are still
        // posted before the warning and the callback.
        if (list.isNotEmpty()) {
            return
        }

        showWarningMessageMainContext(
            "No se encontraron documentos por cobrar",
            context
        )

        runnableBack.run()
        return
    }

    fun toggleInvoiceCheck(position: Int, factTipo: String, factCodigo: String) {

        // The method does nothing when no list has been set.
        val currentList = _listCxcInvoice.value ?: return
        val toggledList = currentList.toMutableList()
        // Finds the first document with the same type and code and flips its check flag. Assigning
        // the copied list lets observers see a change, but the elements are the same objects as in
        // the old list. setValue must run on the main thread.
        val aux = toggledList.find {
            it.factTipo == factTipo && it.factCodigo == factCodigo
        }
        aux?.let {
            it.check = it.check.not()
            _listCxcInvoice.value = toggledList
        }
    }


}
