/*
 * Lists the payments recorded locally for one document and client. invoice is passed on as the
 * document code, and a null result is returned unchanged.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherDetailDomain

class GetVoucherUseCase(private val repository: LiquidationRepository) {
    suspend fun getDetailByMovCodigo(invoice: String, clieCodigo: String): List<VoucherDetailDomain>? =
        repository.local { getVoucherDetail(invoice, clieCodigo) }
}
