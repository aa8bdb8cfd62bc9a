/*
 * Routes item clicks from many RecyclerView adapters through one View.OnClickListener class. The
 * constructor captures two objects and a mode. onClick casts both objects to the pair that mode
 * selects and calls that adapter's static onItemClick with the clicked view. The default branch
 * instead treats the pair as a Snackbar and the listener for its action. Each instance keeps only
 * what it was given and shares nothing with others.
 */
package com.example.app_delivery_mvvm.ui.adapter;

import android.view.View;

import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnDomain;
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.MultipleAuhtClass;
import com.google.android.material.snackbar.Snackbar;

/**
 * View.OnClickListener that forwards the click to a static handler chosen by {@code mode}.
 *
 * Mode mapping (holder, adapter):
 *   0  CardListViewHolder,    CardListAdapter
 *   1  ClientLocationViewHolder, ClientLocationAdapter
 *   2  CntrecenViewHolder,    CntrecenAdapter
 *   3  DeliveryProductViewHolder, DeliveryProductAdapter
 *   4  DocumentModifyAmountViewHolder, DocumentModifyAmountAdapter
 *   5  DocumentSelectedForPayViewHolder, DocumentSelectedForPayAdapter
 *   6  HistoryViewHolder,     HistoryAdapter
 *   7  MultipleAuthAdapter,   MultipleAuhtClass
 *   8  PaymentMethodViewHolder, PaymentMethodAdapter
 *   9  PaymentsByClientViewHolder, PaymentsByClientAdapter
 *  10  ProductsViewHolder,    ProductByUnitAdapter
 *  11  ReturnListPrintAdapter, ReturnDomain
 *  12  ReturnProductAdapter,  InvoiceDetailDomain
 *  13  RouteListViewHolder,   RouteListAdapter
 *  14  WarningViewHolder,     WarningLiquidationAdapter
 *  any other mode: Snackbar,  View.OnClickListener
 */
public final class AdapterViewClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 14 takes the Snackbar branch rather
     * than failing.
     */
    private final int mode;
    /**
     * Not always a view holder: in modes 7, 11 and 12 it holds the adapter itself, and in the
     * default mode it holds the Snackbar to dismiss.
     */
    private final Object holder;
    /**
     * Not always an adapter: modes 7, 11 and 12 carry a MultipleAuhtClass, a ReturnDomain or an
     * InvoiceDetailDomain here, and the default mode carries the action's View.OnClickListener.
     */
    private final Object adapter;

    public AdapterViewClickListener(Object holder, Object adapter, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Each case casts both fields, so a mode paired with objects of other types throws
        // ClassCastException when the view is clicked, not when the listener is built. The order
        // of cases in the source has no effect: 12 appears before 7, but each value still reaches
        // only its own case.
        switch (mode) {
            case 0:  CardListAdapter.onItemClick((CardListAdapter.CardListViewHolder) holder,
                    (CardListAdapter) adapter, v); break;
            case 1:  ClientLocationAdapter.onItemClick((ClientLocationAdapter.ClientLocationViewHolder) holder,
                    (ClientLocationAdapter) adapter, v); break;
            case 2:  CntrecenAdapter.onItemClick((CntrecenAdapter.CntrecenViewHolder) holder,
                    (CntrecenAdapter) adapter, v); break;
            case 3:  DeliveryProductAdapter.onItemClick((DeliveryProductAdapter.DeliveryProductViewHolder) holder,
                    (DeliveryProductAdapter) adapter, v); break;
            case 4:  DocumentModifyAmountAdapter.onItemClick((DocumentModifyAmountAdapter.DocumentModifyAmountViewHolder) holder,
                    (DocumentModifyAmountAdapter) adapter, v); break;
            case 5:  DocumentSelectedForPayAdapter.onItemClick((DocumentSelectedForPayAdapter.DocumentSelectedForPayViewHolder) holder,
                    (DocumentSelectedForPayAdapter) adapter, v); break;
            case 6:  HistoryAdapter.onItemClick((HistoryAdapter.HistoryViewHolder) holder,
                    (HistoryAdapter) adapter, v); break;
            case 12:  ReturnProductAdapter.onItemClick((ReturnProductAdapter) holder,
                    (InvoiceDetailDomain) adapter, v); break;
            case 7:  MultipleAuthAdapter.onItemClick((MultipleAuthAdapter) holder,
                    (MultipleAuhtClass) adapter, v); break;
            case 8:  PaymentMethodAdapter.onItemClick((PaymentMethodAdapter.PaymentMethodViewHolder) holder,
                    (PaymentMethodAdapter) adapter, v); break;
            case 9:  PaymentsByClientAdapter.onItemClick((PaymentsByClientAdapter.PaymentsByClientViewHolder) holder,
                    (PaymentsByClientAdapter) adapter, v); break;
            case 10: ProductByUnitAdapter.onItemClick((ProductByUnitAdapter.ProductsViewHolder) holder,
                    (ProductByUnitAdapter) adapter, v); break;
            case 11: ReturnListPrintAdapter.onItemClick((ReturnListPrintAdapter) holder,
                    (ReturnDomain) adapter, v); break;
            case 13: RouteListAdapter.onItemClick((RouteListAdapter.RouteListViewHolder) holder,
                    (RouteListAdapter) adapter, v); break;
            case 14: WarningLiquidationAdapter.onItemClick((WarningLiquidationAdapter.WarningViewHolder) holder,
                    (WarningLiquidationAdapter) adapter, v); break;
            // For example, new AdapterViewClickListener(snackbar, action, 99) runs
            // action.onClick(v) and then dismisses snackbar. If the action throws, the dismiss
            // call is never reached and the Snackbar stays shown.
            default:
                // The Snackbar's action: run its listener, then dismiss the Snackbar.
                ((View.OnClickListener) adapter).onClick(v);
                ((Snackbar) holder).dismiss();
                break;
        }
    }
}
