/*
 * Handles the keyboard action key of a dialog's EditText for two screens. The constructor captures
 * the input, context, dialog and a payload that depends on mode. onEditorAction passes these, plus
 * the event details, to the chosen static handler and returns its boolean, which tells the
 * TextView whether the action was consumed.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.app_delivery_mvvm.ui.view.verticalMenuView.SincronizeActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * TextView.OnEditorActionListener that forwards the action to a static handler chosen by {@code mode}.
 * Mode 0: ConfigurationActivity; any other mode: SincronizeActivity.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    private final int mode;

    private final EditText input;
    /**
     * In every mode other than 0, this must be a SincronizeActivity, because onEditorAction casts
     * it to one.
     */
    private final Context context;
    private final AlertDialog dialog;
    private final Object payload;  // Function1 for ConfigurationActivity,
                                // List for SincronizeActivity

    public EditorActionListener(
            EditText input, Context context, AlertDialog dialog,
            Object payload, int mode) {
        this.mode = mode;
        this.input = input;
        this.context = context;
        this.dialog = dialog;
        this.payload = payload;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Mode 0 passes context without a cast, so any Context works there; only the payload must
        // be a Function1.
        switch (mode) {
            case 0:
                return ConfigurationActivity.onPinEditorAction(this.input, this.context, this.dialog, (Function1) this.payload, v, actionId, event);

            default:
                return SincronizeActivity.onSearchEditorAction(this.input, (SincronizeActivity) this.context, this.dialog, (List) this.payload, v, actionId, event);
        }
    }
}
