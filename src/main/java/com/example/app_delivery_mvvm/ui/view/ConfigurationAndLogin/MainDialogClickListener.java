package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.content.DialogInterface;

import com.example.app_delivery_mvvm.ui.view.MainActivity;

/**
 * DialogInterface.OnClickListener that forwards the click to a static handler chosen by {@code mode}.
 * Mode 0: MultipleAuthenticationActivity; any other mode: SegurityConfirmationActivity.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {

    private final int mode;
    private final MainActivity activity;

    public MainDialogClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The MainActivity field is cast to the activity the mode names. At runtime it must be a
        // MultipleAuthenticationActivity for 0 and a SegurityConfirmationActivity otherwise.
        switch (mode) {
            case 0: MultipleAuthenticationActivity.onDialogClick((MultipleAuthenticationActivity) activity, dialog, which); break;
            default: SegurityConfirmationActivity.onDialogClick((SegurityConfirmationActivity) activity, dialog, which); break;
        }
    }
}
