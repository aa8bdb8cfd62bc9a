package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain

class PaymentMethodUseCase(private val repository: LiquidationRepository) {
    /**
     * The receivables that the liquidation says must be collected and that still have a balance
     * once the payments recorded on the device are taken off.
     */
    suspend fun getMandatoryCollection(clieCodigo: String): List<CxcInvoiceDomain> =
        repository.getInvoiceAndCxcFactura(clieCodigo)
            .filter { it.docLiquidation?.cobrar == true }
            .flatMap { it.cxcFacturas.orEmpty() }
            .let { receivables ->
                repository.local {
                    receivables.filter { cxc ->
                        cxc.factBalance - (getPendingAmount(clieCodigo, cxc.factTipo.trim() + cxc.factCodigo.trim()) ?: 0.0) > 0.0
                    }
                }
            }
}
