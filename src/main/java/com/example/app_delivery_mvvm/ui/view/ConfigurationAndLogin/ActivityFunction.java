/*
 * Adapts Kotlin's Function1 so an activity callback can be passed where a one-argument lambda is
 * expected. invoke casts the captured activity and the argument according to mode and returns
 * whatever the chosen static handler returns. Mode 0 calls ConfigurationActivity.onPinCorrect, and
 * every other mode calls MultipleAuthenticationActivity.onCxcDeliveryReceived.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcDeliveryDomain;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that forwards its argument to a static handler on the captured activity.
 */
public final class ActivityFunction implements Function1 {

    private final int mode;
    private final AppCompatActivity activity;
    
    // ── 0: String argument  ConfigurationActivity ─────────────────────────
    // ── other: CxcDeliveryDomain argument  MultipleAuthenticationActivity

    public ActivityFunction(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        // The activity must match the class for its mode, because the cast throws
        // ClassCastException otherwise.
        switch (mode) {
            case 0: return ConfigurationActivity.onPinCorrect((ConfigurationActivity) activity, (String) value);
            default: return MultipleAuthenticationActivity.onCxcDeliveryReceived((MultipleAuthenticationActivity) activity, (CxcDeliveryDomain) value);
        }
    }
}
