/*
 * Reads and updates a client's route visit through the repository's local source. It fetches the
 * client and the visit by company and client code, closes the visit, stores a location and reads
 * the user configuration. Writes are keyed on the ClientDomain's ciaCodigo and clieCodigo, so a
 * client from getClient can be passed straight back in.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ConfigurationUserDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VisitClientDomain

class DetailLiquidationUseCase(private val repository: LiquidationRepository) {
    suspend fun getClient(ciaCodigo: String, clieCodigo: String): ClientDomain? =
        repository.local { getClient(ciaCodigo, clieCodigo) }

    suspend fun getVisit(ciaCodigo: String, clieCodigo: String): VisitClientDomain? =
        repository.local { getVisit(ciaCodigo, clieCodigo) }

    /** Closes the visit and queues it for sending; estado F finished, C cancelled. */
    suspend fun closeVisit(client: ClientDomain, estado: String) =
        repository.local { updateVisit(client.ciaCodigo, client.clieCodigo, true, false, estado) }

    suspend fun saveLocation(client: ClientDomain, latitud: Double, longitud: Double) =
        repository.local { updateLocation(client.ciaCodigo, client.clieCodigo, latitud, longitud) }

    suspend fun getConfigurationUser(): ConfigurationUserDomain? = repository.local { getConfigurationUser() }
}
