package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.os.CancellationSignal;

import com.example.app_delivery_mvvm.ui.view.MainActivity;

/**
 * CancellationSignal.OnCancelListener that forwards the cancel to a static handler chosen by {@code mode}.
 * Mode 0: MultipleAuthenticationActivity; any other mode: SegurityConfirmationActivity.
 */
public final class MainCancelListener implements CancellationSignal.OnCancelListener {

    private final int mode;
    private final MainActivity activity;

    public MainCancelListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // This runs when the CancellationSignal is cancelled. The stored MainActivity must at
        // runtime be the activity the mode names, or the cast throws.
        switch (mode) {
            case 0: MultipleAuthenticationActivity.onCancelSignal((MultipleAuthenticationActivity) activity); break;
            default: SegurityConfirmationActivity.onCancelSignal((SegurityConfirmationActivity) activity); break;
        }
    }
}
