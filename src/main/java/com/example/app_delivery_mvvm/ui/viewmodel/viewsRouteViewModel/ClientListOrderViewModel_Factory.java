/*
 * Supplies ClientListOrderViewModel instances to Dagger from seven stored providers, one per
 * constructor dependency. The component obtains the factory through create, which only keeps the
 * providers. Each later get call resolves all seven in turn and hands the values to newInstance,
 * which calls the view model constructor. Because newInstance takes plain objects, the view model
 * can also be built without any providers, for example with hand-made use cases.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel;

import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.DetailLiquidationUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.HistoryUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.PaymentMethodUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.cancellingTheActions.CancellingTheActionsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier markers mean the binding carries no scope and no qualifier; the
 * suppressed warnings cover raw and unchecked generic use of Provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientListOrderViewModel_Factory implements Factory<ClientListOrderViewModel> {
  // Each of the seven provider fields is read only inside get, so a dependency is requested anew
  // for every view model built, not once per factory.
  private final Provider<ClientListOrderUseCase> getClientListOrderUseCaseProvider;

  private final Provider<HistoryUseCase> getHistoryUseCaseProvider;

  private final Provider<ReloadAmountForInvoiceUseCase> getReloadAmountForInvoiceUseCaseProvider;

  private final Provider<PaymentMethodUseCase> getPaymentMethodUseCaseProvider;

  private final Provider<CancellingTheActionsUseCase> cancellingTheActionsUseCaseProvider;

  private final Provider<ClientDocumentDetialUseCase> clientDocumentDetialUseCaseProvider;

  private final Provider<DetailLiquidationUseCase> getDetailLiquidationUseCaseProvider;

  // The parameter order here defines the order used by create, get and newInstance; a new
  // dependency has to be added in the same position in all four places and in the fields.
  public ClientListOrderViewModel_Factory(
      Provider<ClientListOrderUseCase> getClientListOrderUseCaseProvider,
      Provider<HistoryUseCase> getHistoryUseCaseProvider,
      Provider<ReloadAmountForInvoiceUseCase> getReloadAmountForInvoiceUseCaseProvider,
      Provider<PaymentMethodUseCase> getPaymentMethodUseCaseProvider,
      Provider<CancellingTheActionsUseCase> cancellingTheActionsUseCaseProvider,
      Provider<ClientDocumentDetialUseCase> clientDocumentDetialUseCaseProvider,
      Provider<DetailLiquidationUseCase> getDetailLiquidationUseCaseProvider) {
    // No null check is made, so a missing provider shows up only as a NullPointerException on the
    // first get call.
    this.getClientListOrderUseCaseProvider = getClientListOrderUseCaseProvider;
    this.getHistoryUseCaseProvider = getHistoryUseCaseProvider;
    this.getReloadAmountForInvoiceUseCaseProvider = getReloadAmountForInvoiceUseCaseProvider;
    this.getPaymentMethodUseCaseProvider = getPaymentMethodUseCaseProvider;
    this.cancellingTheActionsUseCaseProvider = cancellingTheActionsUseCaseProvider;
    this.clientDocumentDetialUseCaseProvider = clientDocumentDetialUseCaseProvider;
    this.getDetailLiquidationUseCaseProvider = getDetailLiquidationUseCaseProvider;
  }

  @Override
  public ClientListOrderViewModel get() {
    // Every call makes a new ClientListOrderViewModel through newInstance. The arguments are
    // evaluated left to right, so the providers are asked in field order, and an exception from
    // one stops the rest from being requested.
    return newInstance(getClientListOrderUseCaseProvider.get(), getHistoryUseCaseProvider.get(), getReloadAmountForInvoiceUseCaseProvider.get(), getPaymentMethodUseCaseProvider.get(), cancellingTheActionsUseCaseProvider.get(), clientDocumentDetialUseCaseProvider.get(), getDetailLiquidationUseCaseProvider.get());
  }

  public static ClientListOrderViewModel_Factory create(
      Provider<ClientListOrderUseCase> getClientListOrderUseCaseProvider,
      Provider<HistoryUseCase> getHistoryUseCaseProvider,
      Provider<ReloadAmountForInvoiceUseCase> getReloadAmountForInvoiceUseCaseProvider,
      Provider<PaymentMethodUseCase> getPaymentMethodUseCaseProvider,
      Provider<CancellingTheActionsUseCase> cancellingTheActionsUseCaseProvider,
      Provider<ClientDocumentDetialUseCase> clientDocumentDetialUseCaseProvider,
      Provider<DetailLiquidationUseCase> getDetailLiquidationUseCaseProvider) {
    // Equivalent to the public constructor; it exists so callers can obtain the factory through a
    // static method.
    return new ClientListOrderViewModel_Factory(getClientListOrderUseCaseProvider, getHistoryUseCaseProvider, getReloadAmountForInvoiceUseCaseProvider, getPaymentMethodUseCaseProvider, cancellingTheActionsUseCaseProvider, clientDocumentDetialUseCaseProvider, getDetailLiquidationUseCaseProvider);
  }

  public static ClientListOrderViewModel newInstance(
      ClientListOrderUseCase getClientListOrderUseCase,
      HistoryUseCase getHistoryUseCase,
      ReloadAmountForInvoiceUseCase getReloadAmountForInvoiceUseCase,
      PaymentMethodUseCase getPaymentMethodUseCase,
      CancellingTheActionsUseCase cancellingTheActionsUseCase,
      ClientDocumentDetialUseCase clientDocumentDetialUseCase,
      DetailLiquidationUseCase getDetailLiquidationUseCase) {
    // The arguments are passed positionally, so they must line up with the
    // ClientListOrderViewModel constructor's parameter order.
    return new ClientListOrderViewModel(getClientListOrderUseCase, getHistoryUseCase, getReloadAmountForInvoiceUseCase, getPaymentMethodUseCase, cancellingTheActionsUseCase, clientDocumentDetialUseCase, getDetailLiquidationUseCase);
  }
}
