/*
 * Helpers shared by both authentication screens. askPin shows a dialog around a masked numeric
 * field and returns that field, so the caller can read it later when the listener gets a button
 * press. isUserPin hashes a text with CryptoEngine and compares the result with the hash stored
 * under PIN by CreatePinActivity.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin

import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.example.app_delivery_mvvm.Data.provider.CryptoEngine
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.PIN
import com.example.app_delivery_mvvm.common.utils.settings
import com.example.app_delivery_mvvm.ui.view.MainActivity

/** Asks for the user's PIN; the listener gets the dialog's buttons. */
internal fun MainActivity.askPin(listener: DialogInterface.OnClickListener): EditText {
    val input = EditText(this).apply {
        id = R.id.etPin
        // Limits input to digits and masks them like a password.
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }
    AlertDialog.Builder(this)
        .setTitle(R.string.pin)
        .setView(input)
        .setPositiveButton(R.string.authenticate, listener)
        .setNegativeButton(R.string.cancel, listener)
        .show()
    // The field is returned while the dialog is still open, before any button is pressed. The
    // caller must keep it to read the entry later.
    return input
}

/** Whether the text is the PIN the user set. */
internal fun Context.isUserPin(pin: String): Boolean = CryptoEngine().hash(pin) == settings().getString(PIN, null)
