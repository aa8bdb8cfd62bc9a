/*
 * Supplies CxcByClientUseCase instances to Dagger. get pulls a LiquidationRepository from the
 * stored provider and hands it to newInstance, which wraps it in a new use case. create and
 * newInstance let callers build the factory or the use case without an instance.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase;

import com.example.app_delivery_mvvm.Data.LiquidationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CxcByClientUseCase_Factory implements Factory<CxcByClientUseCase> {
  private final Provider<LiquidationRepository> repositoryProvider;

  public CxcByClientUseCase_Factory(Provider<LiquidationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CxcByClientUseCase get() {
    // Asks the provider each time, so every call to get constructs a fresh CxcByClientUseCase.
    return newInstance(repositoryProvider.get());
  }

  public static CxcByClientUseCase_Factory create(
      Provider<LiquidationRepository> repositoryProvider) {
    return new CxcByClientUseCase_Factory(repositoryProvider);
  }

  public static CxcByClientUseCase newInstance(LiquidationRepository repository) {
    return new CxcByClientUseCase(repository);
  }
}
