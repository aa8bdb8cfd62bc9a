/*
 * Packs five different one-argument callbacks into one Function1: the integer kind chosen at
 * construction selects which static handler invoke forwards to, and target is passed to that
 * handler as its first argument. Both fields are fixed once built, so each instance always routes
 * the same way.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao;

import androidx.collection.LongSparseArray;

import com.example.app_delivery_mvvm.ui.view.ScannerView.BarcodeScannerActivity;
import com.example.app_delivery_mvvm.ui.view.viewDocument.DocumentPartialActivity;
import com.example.app_delivery_mvvm.ui.view.viewDocument.PaymentsByClientActivity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CallbackRouter implements Function1 {
    public final int kind;
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The target and the argument are cast to the types the chosen handler expects, so a kind
        // paired with a target or argument of another type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                return ClientDao_Impl.executeSuspend((ClientDao_Impl) this.target, (Continuation) obj);
            case 1:
                return ReturnDao_Impl.fetchRelatedItems((ReturnDao_Impl) this.target, (LongSparseArray) obj);
            case 2:
                return DocumentPartialActivity.onDocumentListChanged((DocumentPartialActivity) this.target, (List) obj);
            case 3:
                return PaymentsByClientActivity.onPaymentListChanged((PaymentsByClientActivity) this.target, (List) obj);
            // Any kind other than 0 to 3 lands here, negatives included.
            default:
                return BarcodeScannerActivity.onBarcodeListChanged((BarcodeScannerActivity) this.target, (List) obj);
        }
    }
}
