/*
 * Packages either of two deferred CreatePinActivity steps as a Runnable. Mode 0 runs
 * checkCompanyIntegrationAndNavigate, and any other value runs showMultipleAuthDialog; both
 * receive the captured activity.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

/**
 * Runnable that forwards to a static task on {@link CreatePinActivity}.
 */
public final class CreatePinRunnable implements Runnable {

    private final int mode;
    private final CreatePinActivity activity;

    public CreatePinRunnable(CreatePinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: CreatePinActivity.checkCompanyIntegrationAndNavigate(this.activity); break;
            default: CreatePinActivity.showMultipleAuthDialog(this.activity); break;
        }
    }
}
