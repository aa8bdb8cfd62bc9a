/*
 * Builds the app's objects by hand. database keeps one AppDatabase per application context behind
 * a synchronized getter, and repository wraps it with two DAOs. viewModelFactory maps each
 * supported view-model class to its _Factory, and every use case of that view model shares one
 * repository built for the call. configurationViewModel goes through ViewModelProvider, so the
 * activity's store returns an existing instance before the factory is asked.
 */
package com.example.app_delivery_mvvm.di

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.database.AppDatabase
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ClientDao_Impl
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ReturnDao_Impl
import com.example.app_delivery_mvvm.Data.provider.CryptoEngine
import com.example.app_delivery_mvvm.common.utils.NetworkRepository
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.DetailLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.HistoryUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.LoginViewUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.PaymentMethodUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.UpdateAppUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.cancellingTheActions.CancellingTheActionsUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.CxcByClientUseCase_Factory
import com.example.app_delivery_mvvm.domain.liquidationCase.GetVoucherUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase
import com.example.app_delivery_mvvm.ui.viewmodel.ConfigurationViewModel
import com.example.app_delivery_mvvm.ui.viewmodel.ConfigurationViewModel_Factory
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientListOrderViewModel
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientListOrderViewModel_Factory
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForPayViewModel
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForPayViewModel_Factory
import dagger.internal.Factory

/** The app's objects: the database, the repository over it, and the view models built through their factories. */
object AppProvider {
    /**
     * Shared by every caller; it is read and replaced only inside the synchronized database
     * function.
     */
    private var database: AppDatabase? = null

    /** One database per application context. */
    @Synchronized
    fun database(context: Context): AppDatabase {
        val app = context.applicationContext
        // Reuses the cached database when it was built for this same application context, checked
        // by identity. Otherwise it closes any old one before storing a new one. Because the
        // function is synchronized, two threads cannot each build a database at once.
        return database?.takeIf { it.context === app } ?: AppDatabase(app).also { database?.close(); database = it }
    }

    /**
     * Both DAOs receive the same database, since database(context) returns the cached instance for
     * an unchanged application context. Each call still builds a new repository and new DAO
     * objects.
     */
    fun repository(context: Context) =
        LiquidationRepository(
            context.applicationContext, ClientDao_Impl(database(context)), ReturnDao_Impl(database(context))
        )

    /**
     * ViewModelProvider keeps the view model in the activity's store, so repeated calls, including
     * after a configuration change, return the same instance and the factory runs only once.
     */
    fun configurationViewModel(activity: ComponentActivity) =
        ViewModelProvider(activity, viewModelFactory(activity)).get(ConfigurationViewModel::class.java)

    fun viewModelFactory(context: Context) = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // One repository per create call, shared by every use case of that view model.
            val repository = repository(context)
            // Each lambda builds one use case over the shared repository when invoked, while
            // CxcByClientUseCase_Factory gets a lambda returning the repository itself. Any class
            // not listed throws IllegalArgumentException with its name.
            val factory: Factory<out ViewModel> = when (modelClass) {
                DocumentSelectedForPayViewModel::class.java -> DocumentSelectedForPayViewModel_Factory.create(
                    { ClientListOrderUseCase(repository) },
                    { ReloadAmountForInvoiceUseCase(repository) },
                    CxcByClientUseCase_Factory.create { repository },
                    { GetVoucherUseCase(repository) }
                )
                ClientListOrderViewModel::class.java -> ClientListOrderViewModel_Factory.create(
                    { ClientListOrderUseCase(repository) },
                    { HistoryUseCase(repository) },
                    { ReloadAmountForInvoiceUseCase(repository) },
                    { PaymentMethodUseCase(repository) },
                    { CancellingTheActionsUseCase(repository) },
                    { ClientDocumentDetialUseCase(repository) },
                    { DetailLiquidationUseCase(repository) }
                )
                ConfigurationViewModel::class.java -> ConfigurationViewModel_Factory.create(
                    { GetLiquidationUseCase(repository) },
                    { DeleteDataUseCase(repository) },
                    { NetworkRepository(context.applicationContext) },
                    { UpdateAppUseCase(repository) },
                    { LoginViewUseCase(repository) },
                    { CryptoEngine() }
                )
                else -> throw IllegalArgumentException("Unknown view model: ${modelClass.name}")
            }
            // cast throws ClassCastException if the built object is not of the requested class; !!
            // meets the non-null return type.
            return modelClass.cast(factory.get())!!
        }
    }
}
