/*
 * Creates DocumentSelectedForPayViewModel objects for Dagger from four stored providers, one per
 * constructor dependency. create and the constructor only keep the providers. Each get call then
 * resolves all four and passes them to newInstance, which invokes the view model constructor.
 * newInstance can also be called directly with ready use cases, with no providers involved.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel;

import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.CxcByClientUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.GetVoucherUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier markers mean this binding has neither; the suppressed warnings
 * cover raw and unchecked Provider use.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentSelectedForPayViewModel_Factory implements Factory<DocumentSelectedForPayViewModel> {
  // Each provider is read only in get, so every new view model triggers a fresh request to all
  // four.
  private final Provider<ClientListOrderUseCase> getClientListOrderUseCaseProvider;

  private final Provider<ReloadAmountForInvoiceUseCase> getReloadAmountForInvoiceUseCaseProvider;

  private final Provider<CxcByClientUseCase> cxcByClientUseCaseProvider;

  private final Provider<GetVoucherUseCase> getVoucherUseCaseProvider;

  public DocumentSelectedForPayViewModel_Factory(
      Provider<ClientListOrderUseCase> getClientListOrderUseCaseProvider,
      Provider<ReloadAmountForInvoiceUseCase> getReloadAmountForInvoiceUseCaseProvider,
      Provider<CxcByClientUseCase> cxcByClientUseCaseProvider,
      Provider<GetVoucherUseCase> getVoucherUseCaseProvider) {
    // Providers are stored without null checks; a null one fails only when get calls it.
    this.getClientListOrderUseCaseProvider = getClientListOrderUseCaseProvider;
    this.getReloadAmountForInvoiceUseCaseProvider = getReloadAmountForInvoiceUseCaseProvider;
    this.cxcByClientUseCaseProvider = cxcByClientUseCaseProvider;
    this.getVoucherUseCaseProvider = getVoucherUseCaseProvider;
  }

  @Override
  public DocumentSelectedForPayViewModel get() {
    // The arguments are evaluated left to right, so the providers are asked in field order; if one
    // throws, the rest are skipped and no view model is returned.
    return newInstance(getClientListOrderUseCaseProvider.get(), getReloadAmountForInvoiceUseCaseProvider.get(), cxcByClientUseCaseProvider.get(), getVoucherUseCaseProvider.get());
  }

  public static DocumentSelectedForPayViewModel_Factory create(
      Provider<ClientListOrderUseCase> getClientListOrderUseCaseProvider,
      Provider<ReloadAmountForInvoiceUseCase> getReloadAmountForInvoiceUseCaseProvider,
      Provider<CxcByClientUseCase> cxcByClientUseCaseProvider,
      Provider<GetVoucherUseCase> getVoucherUseCaseProvider) {
    return new DocumentSelectedForPayViewModel_Factory(getClientListOrderUseCaseProvider, getReloadAmountForInvoiceUseCaseProvider, cxcByClientUseCaseProvider, getVoucherUseCaseProvider);
  }

  public static DocumentSelectedForPayViewModel newInstance(
      ClientListOrderUseCase getClientListOrderUseCase,
      ReloadAmountForInvoiceUseCase getReloadAmountForInvoiceUseCase,
      CxcByClientUseCase cxcByClientUseCase,
      GetVoucherUseCase getVoucherUseCase) {
    // The positional order must match the DocumentSelectedForPayViewModel constructor's
    // parameters.
    return new DocumentSelectedForPayViewModel(getClientListOrderUseCase, getReloadAmountForInvoiceUseCase, cxcByClientUseCase, getVoucherUseCase);
  }
}
