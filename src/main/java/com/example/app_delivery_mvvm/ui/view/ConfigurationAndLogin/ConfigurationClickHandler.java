package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.view.View;

/**
 * View.OnClickListener that forwards the click to a static handler on {@link ConfigurationActivity}.
 *
 * <p>mode 0 — data checked click
 * <p>mode 1 — sucursal location click
 * <p>any other mode — url click
 */
public final class ConfigurationClickHandler implements View.OnClickListener {

    private final int mode;

    private final ConfigurationActivity activity;

    public ConfigurationClickHandler(ConfigurationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All branches share one activity. Only modes 0 and 1 are named, so any other value,
        // including an unexpected one, goes to onUrlClick.
        switch (mode) {
            case 0: ConfigurationActivity.onDataCheckedClick(this.activity, v); break;
            case 1: ConfigurationActivity.onSucursalLocationClick(this.activity, v); break;
            default: ConfigurationActivity.onUrlClick(this.activity, v); break;
        }
    }
}
