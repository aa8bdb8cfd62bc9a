package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Runnable that forwards to a static task on the captured activity.
 * Mode 0: ConfigurationActivity, 1: SerialCompanyRegisterActivity, any other: UpdateActivity.
 */
public final class ActivityRunnable implements Runnable {
    private final int mode;
    private final AppCompatActivity activity;

    public ActivityRunnable(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity's runtime class must match the mode: ConfigurationActivity for 0,
        // SerialCompanyRegisterActivity for 1, UpdateActivity otherwise. A mismatch throws when
        // the task runs.
        switch (mode) {
            case 0: ConfigurationActivity.runDelayedTask((ConfigurationActivity) activity); break;
            case 1: SerialCompanyRegisterActivity.runDelayedTask((SerialCompanyRegisterActivity) activity); break;
            default: UpdateActivity.runDelayedTask((UpdateActivity) activity); break;
        }
    }
}
