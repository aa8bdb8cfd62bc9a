package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository

class LoginViewUseCase(private val repository: LiquidationRepository) {
    /** True when the server accepts the user and password; the user's permissions are kept on the device. */
    suspend fun login(usuario: String, password: String): Boolean = repository.login(usuario, password)

    suspend fun refreshUser() {
        repository.local { getConfigurationUser() }?.let { repository.refreshUser(it.usuario) }
    }
}
