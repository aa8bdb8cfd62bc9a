package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * View.OnClickListener that forwards the click to a static handler chosen by {@code mode}.
 *
 * <p>Mode mapping:
 *   0  ConfigurationActivity  (dialog capture)
 *   1  CreatePinActivity      (activity capture)
 *   2  LoginViewActivity      (activity capture)
 *   3  SerialCompanyRegisterActivity (activity capture)
 *   any other  UpdateActivity (activity capture)
 */
public final class DialogClickListener implements View.OnClickListener {

    private final int mode;
    // AlertDialog in mode 0, the activity otherwise
    private final Object target;

    public DialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 is the only one whose target is an AlertDialog rather than an activity. Passing
        // an activity with mode 0 throws on click. Every mode above 3 goes to UpdateActivity.
        switch (mode) {
            case 0: ConfigurationActivity.onDialogButtonClick((AlertDialog) target, v); break;
            case 1: CreatePinActivity.onButtonClick((CreatePinActivity) target, v); break;
            case 2: LoginViewActivity.onButtonClick((LoginViewActivity) target, v); break;
            case 3: SerialCompanyRegisterActivity.onButtonClick((SerialCompanyRegisterActivity) target, v); break;
            default: UpdateActivity.onButtonClick((UpdateActivity) target, v); break;
        }
    }
}
