/*
 * Dispatches button clicks on MultipleAuthenticationActivity through one listener class. Mode 0
 * calls onEnterManuallyClick and any other mode calls onAuthClick, each with the captured activity
 * and the clicked view.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.view.View;

/**
 * View.OnClickListener that forwards the click to a static handler on
 * {@link MultipleAuthenticationActivity}.
 */
public final class MultipleAuthClickListener implements View.OnClickListener {

    private final int mode;
    private final MultipleAuthenticationActivity activity;

    public MultipleAuthClickListener(MultipleAuthenticationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: MultipleAuthenticationActivity.onEnterManuallyClick(this.activity, v); break;
            default: MultipleAuthenticationActivity.onAuthClick(this.activity, v); break;
        }
    }
}
