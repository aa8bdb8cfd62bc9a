package com.example.app_delivery_mvvm.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.database.AppDatabase
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ClientDao_Impl
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.CxcByClientUseCase_Factory
import com.example.app_delivery_mvvm.domain.liquidationCase.GetVoucherUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForPayViewModel
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForPayViewModel_Factory
import dagger.internal.Factory

/** The app's objects: the database, the repository over it, and the view models built through their factories. */
object AppProvider {
    private var database: AppDatabase? = null

    /** One database per application context. */
    @Synchronized
    fun database(context: Context): AppDatabase {
        val app = context.applicationContext
        return database?.takeIf { it.context === app } ?: AppDatabase(app).also { database?.close(); database = it }
    }

    fun repository(context: Context) =
        LiquidationRepository(context.applicationContext, ClientDao_Impl(database(context)))

    fun viewModelFactory(context: Context) = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val repository = repository(context)
            val factory: Factory<out ViewModel> = when (modelClass) {
                DocumentSelectedForPayViewModel::class.java -> DocumentSelectedForPayViewModel_Factory.create(
                    { ClientListOrderUseCase(repository) },
                    { ReloadAmountForInvoiceUseCase(repository) },
                    CxcByClientUseCase_Factory.create { repository },
                    { GetVoucherUseCase(repository) }
                )
                else -> throw IllegalArgumentException("Unknown view model: ${modelClass.name}")
            }
            return modelClass.cast(factory.get())!!
        }
    }
}
