/*
 * Holds no state, so every instance behaves the same: each checked change goes straight to
 * ConfigurationActivity.onCheckboxChanged with the button and its new state.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.widget.CompoundButton;

/**
 * OnCheckedChangeListener that forwards the change to {@link ConfigurationActivity}.
 */
public final class ConfigurationCheckListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ConfigurationActivity.onCheckboxChanged(buttonView, isChecked);
    }
}
