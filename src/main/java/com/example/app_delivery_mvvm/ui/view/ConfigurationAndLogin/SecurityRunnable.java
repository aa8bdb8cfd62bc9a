/*
 * Packages one of four SegurityConfirmationActivity view steps as a Runnable. Mode 0 runs
 * onShowView, 1 runs onUpdateStatus, 2 runs onInitializeViews, and any other value runs
 * onShowProgressBar, each with the captured activity.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

/**
 * Runnable that forwards to a static task of {@link SegurityConfirmationActivity}.
 */
public final class SecurityRunnable implements Runnable {

    private final int mode;
    private final SegurityConfirmationActivity activity;

    public SecurityRunnable(SegurityConfirmationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: SegurityConfirmationActivity.onShowView(this.activity); break;
            case 1: SegurityConfirmationActivity.onUpdateStatus(this.activity); break;
            case 2: SegurityConfirmationActivity.onInitializeViews(this.activity); break;
            default: SegurityConfirmationActivity.onShowProgressBar(this.activity); break;
        }
    }
}
