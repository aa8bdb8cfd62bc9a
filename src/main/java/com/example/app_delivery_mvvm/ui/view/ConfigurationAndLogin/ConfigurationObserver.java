package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import androidx.lifecycle.Observer;

import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcDeliveryDomain;

/**
 * Observer that forwards values to a static handler on {@link ConfigurationActivity}.
 * Mode 0 receives a CxcDeliveryDomain, any other mode a Boolean.
 */
public final class ConfigurationObserver implements Observer {

    private final int mode;
    private final ConfigurationActivity activity;

    public ConfigurationObserver(ConfigurationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // The value is cast without a check, so the source must emit CxcDeliveryDomain in mode 0
        // and Boolean otherwise. A null value passes either cast unchanged.
        switch (mode) {
            case 0: ConfigurationActivity.onCxcDeliveryChanged(activity, (CxcDeliveryDomain) value); break;
            default: ConfigurationActivity.onStatusChanged(activity, (Boolean) value); break;
        }
    }
}
