/*
 * Packs two unrelated dialog click handlers into one class by reusing three fields with a
 * different meaning for each constructor. The button constructor sets mode 0 for
 * ConfigurationActivity.onSoporteClick. The EditText constructor sets mode 1 for
 * SincronizeActivity.onDataCheckedClick. onClick casts the fields back to the types its mode
 * stored.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.app_delivery_mvvm.ui.view.verticalMenuView.SincronizeActivity;
import com.google.android.material.button.MaterialButton;

import java.util.List;

/**
 * View.OnClickListener for dialogs.
 *
 * <p>mode 0: (normal button, premium button, ConfigurationActivity, dialog)
 * <p>mode 1: (search input, dialog, SincronizeActivity, list)
 */
public final class ConfigurationClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, never passed in, so the field types always match the branch
     * that onClick takes.
     */
    private final int mode;
    // MaterialButton in mode 0, EditText in mode 1
    private final TextView input;
    /**
     * Set by both constructors and passed to either handler without a cast.
     */
    private final AlertDialog dialog;
    // MaterialButton in mode 0, SincronizeActivity in mode 1
    private final KeyEvent.Callback callback;
    // ConfigurationActivity in mode 0, List in mode 1
    private final Object payload;

    /**
     * Mode 1 stores the SincronizeActivity in the KeyEvent.Callback field, which an Activity
     * implements, and stores the list in payload.
     */
    public ConfigurationClickListener(
            EditText input,
            AlertDialog dialog,
            SincronizeActivity activity,
            List list) {
        this.mode = 1;
        this.input = input;
        this.dialog = dialog;
        this.callback = activity;
        this.payload = list;
    }

    /**
     * Mode 0 stores the second button in the KeyEvent.Callback field, which a View implements, and
     * stores the activity in payload.
     */
    public ConfigurationClickListener(
            MaterialButton normal,
            MaterialButton premium,
            ConfigurationActivity activity,
            AlertDialog dialog) {
        this.mode = 0;
        this.input = normal;
        this.callback = premium;
        this.payload = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: ConfigurationActivity.onSoporteClick((MaterialButton) input, (MaterialButton) callback, (ConfigurationActivity) payload, dialog, v); break;
            default: SincronizeActivity.onDataCheckedClick((EditText) input, dialog, (SincronizeActivity) callback, (List) payload, v); break;
        }
    }
}
