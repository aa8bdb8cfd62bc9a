/*
 * Dispatches clicks for SegurityConfirmationActivity through one listener class. Mode 0 reaches
 * onSettingsClick, mode 1 reaches onGoHomeClick, and any other value reaches onVetUserClientClick;
 * each receives the captured activity and the clicked view.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.view.View;

/**
 * View.OnClickListener that forwards the click to a static handler on
 * {@link SegurityConfirmationActivity}.
 */
public final class SecurityClickListener implements View.OnClickListener {

    private final int mode;
    private final SegurityConfirmationActivity activity;

    public SecurityClickListener(SegurityConfirmationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: SegurityConfirmationActivity.onSettingsClick(this.activity, v); break;
            case 1: SegurityConfirmationActivity.onGoHomeClick(this.activity, v); break;
            default: SegurityConfirmationActivity.onVetUserClientClick(this.activity, v); break;
        }
    }
}
