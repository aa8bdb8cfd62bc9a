/*
 * Fetches a client's receivables and wraps the outcome in an Either: Success with the list, or
 * Fail with an ApiException. Any Exception is caught and only its message is kept, so callers
 * branch on Either instead of catching.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.domain.exception.AppException
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain

class CxcByClientUseCase(private val repository: LiquidationRepository) {
    suspend operator fun invoke(
        clieCodigo: String,
        listFactSecuencia: List<Int>?
    ): Either<AppException, List<CxcInvoiceDomain>> =
        try {
            Either.Success(repository.getCxcByClient(clieCodigo, listFactSecuencia))
        } catch (e: Exception) {
            Either.Fail(AppException.ApiException(e.message))
        }
}
