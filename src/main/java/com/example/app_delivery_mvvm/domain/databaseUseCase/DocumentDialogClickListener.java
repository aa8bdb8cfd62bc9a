/*
 * Lets one DialogInterface.OnClickListener class serve four different owners. The constructor
 * stores a target and an integer mode. onClick casts the target to the type that mode selects and
 * passes it, the dialog and the clicked button index to that type's static onDialogClick.
 */
package com.example.app_delivery_mvvm.domain.databaseUseCase;

import android.content.DialogInterface;

import com.example.app_delivery_mvvm.ui.view.viewDocument.DocumentPartialActivity;
import com.example.app_delivery_mvvm.ui.view.viewDocument.PaymentsByClientActivity;
import com.example.app_delivery_mvvm.ui.view.viewDocument.PrintInvoiceActivity;

/**
 * DialogInterface.OnClickListener that forwards the click to a static handler chosen by {@code mode}.
 *
 * <p>mode 0: DatabaseManagerHelper
 * <p>mode 1: DocumentPartialActivity
 * <p>mode 2: PaymentsByClientActivity
 * <p>any other mode: PrintInvoiceActivity
 */
public final class DocumentDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Fixed at construction; 0, 1 and 2 each have their own branch, and every other value falls
     * through to the PrintInvoiceActivity branch.
     */
    private final int mode;
    /**
     * Must be an instance of the class the mode selects, because the cast in onClick throws
     * ClassCastException otherwise.
     */
    private final Object target;

    public DocumentDialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                DatabaseManagerHelper.onDialogClick((DatabaseManagerHelper) target, dialog, which);
                break;
            case 1:
                DocumentPartialActivity.onDialogClick((DocumentPartialActivity) target, dialog, which);
                break;
            case 2:
                PaymentsByClientActivity.onDialogClick((PaymentsByClientActivity) target, dialog, which);
                break;
            default:
                PrintInvoiceActivity.onDialogClick((PrintInvoiceActivity) target, dialog, which);
                break;
        }
    }
}
