/*
 * Builds ConfigurationViewModel instances for Dagger by holding one Provider per constructor
 * dependency and asking for the values only when an instance is wanted. A component gets the
 * factory through create, and each get call resolves all six providers and passes the results
 * through newInstance to the constructor. Building the factory therefore requests nothing.
 * newInstance also builds the view model straight from objects the caller already has.
 */
package com.example.app_delivery_mvvm.ui.viewmodel;

import com.example.app_delivery_mvvm.Data.provider.CryptoEngine;
import com.example.app_delivery_mvvm.common.utils.NetworkRepository;
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.LoginViewUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.UpdateAppUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier markers record that this binding has neither; the suppressed
 * warnings cover the raw and unchecked Provider use.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationViewModel_Factory implements Factory<ConfigurationViewModel> {
  // Held as a provider rather than a value so the dependency is requested again on every get call;
  // the five fields below follow the same rule.
  private final Provider<GetLiquidationUseCase> getLiquidationUseCaseProvider;

  private final Provider<DeleteDataUseCase> deleteDataUseCaseProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<UpdateAppUseCase> updateAppUseCaseProvider;

  private final Provider<LoginViewUseCase> loginViewUseCaseProvider;

  private final Provider<CryptoEngine> cryptoProvider;

  public ConfigurationViewModel_Factory(Provider<GetLiquidationUseCase> getLiquidationUseCaseProvider,
      Provider<DeleteDataUseCase> deleteDataUseCaseProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<UpdateAppUseCase> updateAppUseCaseProvider,
      Provider<LoginViewUseCase> loginViewUseCaseProvider, Provider<CryptoEngine> cryptoProvider) {
    // Nothing is checked for null here, so a null provider is stored as is and fails with a
    // NullPointerException only once get runs.
    this.getLiquidationUseCaseProvider = getLiquidationUseCaseProvider;
    this.deleteDataUseCaseProvider = deleteDataUseCaseProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.updateAppUseCaseProvider = updateAppUseCaseProvider;
    this.loginViewUseCaseProvider = loginViewUseCaseProvider;
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public ConfigurationViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order; if
    // one throws, the later ones are not called and no view model is built.
    return newInstance(getLiquidationUseCaseProvider.get(), deleteDataUseCaseProvider.get(), networkRepositoryProvider.get(), updateAppUseCaseProvider.get(), loginViewUseCaseProvider.get(), cryptoProvider.get());
  }

  public static ConfigurationViewModel_Factory create(
      Provider<GetLiquidationUseCase> getLiquidationUseCaseProvider,
      Provider<DeleteDataUseCase> deleteDataUseCaseProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<UpdateAppUseCase> updateAppUseCaseProvider,
      Provider<LoginViewUseCase> loginViewUseCaseProvider, Provider<CryptoEngine> cryptoProvider) {
    // Only wraps the providers; no dependency is requested until get is called.
    return new ConfigurationViewModel_Factory(getLiquidationUseCaseProvider, deleteDataUseCaseProvider, networkRepositoryProvider, updateAppUseCaseProvider, loginViewUseCaseProvider, cryptoProvider);
  }

  public static ConfigurationViewModel newInstance(
      GetLiquidationUseCase getLiquidationUseCase,
      DeleteDataUseCase deleteDataUseCase,
      NetworkRepository networkRepository,
      UpdateAppUseCase updateAppUseCase,
      LoginViewUseCase loginViewUseCase,
      CryptoEngine crypto) {
    // The arguments must stay in the same order as the ConfigurationViewModel constructor's
    // parameters.
    return new ConfigurationViewModel(getLiquidationUseCase, deleteDataUseCase, networkRepository, updateAppUseCase, loginViewUseCase, crypto);
  }
}
