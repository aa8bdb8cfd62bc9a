/*
 * Holds the state of the configuration and sign-in screen: sign-in result, loading flag, the last
 * sign-in error, delivery data and online status. All of these are LiveData except the error.
 * Network failures (IOException) are caught and turned into false results or an offline status
 * instead of reaching the screen; other exceptions pass through. Values are posted, so the suspend
 * methods can run off the main thread.
 */
package com.example.app_delivery_mvvm.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.provider.CryptoEngine
import com.example.app_delivery_mvvm.common.utils.NetworkRepository
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.LoginViewUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.UpdateAppUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcDeliveryDomain
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class ConfigurationViewModel @Inject constructor(
    private val getLiquidationUseCase: GetLiquidationUseCase,
    deleteDataUseCase: DeleteDataUseCase,
    private val networkRepository: NetworkRepository,
    private val updateAppUseCase: UpdateAppUseCase,
    private val loginViewUseCase: LoginViewUseCase,
    crypto: CryptoEngine
) : ViewModel() {

    val loginAttempt = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    /** Why the last sign-in failed when the server could not say. */
    var loginError: String? = null
    val cxcDelivery = MutableLiveData<CxcDeliveryDomain>()
    /** Whether the device is online, as last checked. */
    val status = MutableLiveData<Boolean>()

    suspend fun login(usuario: String, password: String) {
        loading.postValue(true)
        loginError = null
        // On a network failure the attempt counts as rejected and loginError says why. Loading is
        // cleared before the result is posted.
        val accepted = try {
            loginViewUseCase.login(usuario, password)
        } catch (e: IOException) {
            loginError = "No se pudo conectar con el servidor: ${e.message}"
            false
        }
        loading.postValue(false)
        loginAttempt.postValue(accepted)
    }

    fun isOnline(): Boolean = networkRepository.isOnline()

    /** When online, takes the user's permissions from the server again; offline, keeps those on the device. */
    suspend fun refreshUserDataIfOnline() {
        val online = isOnline()
        status.postValue(online)
        // Offline, the status is posted as false and the stored permissions stay. A failed refresh
        // posts false after the earlier true.
        if (!online) return
        try {
            loginViewUseCase.refreshUser()
        } catch (e: IOException) {
            status.postValue(false)
        }
    }

    suspend fun loadCxcDelivery() {
        cxcDelivery.postValue(getLiquidationUseCase.getCxcDelivery())
    }

    suspend fun isUpdateAvailable(): Boolean =
        try {
            updateAppUseCase.isUpdateAvailable()
        } catch (e: IOException) {
            false
        }
}
