/*
 * Lets the user choose a PIN of at least four characters, typed twice, and stores only its
 * CryptoEngine hash in the app settings under the PIN key. The screen reuses the shared form
 * layout and relabels its header and action button. Before the PIN step goes on,
 * checkCompanyIntegrationAndNavigate checks the settings for a company code. A device without one
 * is sent to SerialCompanyRegisterActivity with the SIGN_UP extra, and any other device continues
 * through CreatePinRunnable. The companion methods take the activity as a parameter, so the
 * listener and runnable classes that hold it can call them.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.example.app_delivery_mvvm.Data.provider.CryptoEngine
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.COMPANY
import com.example.app_delivery_mvvm.common.utils.PIN
import com.example.app_delivery_mvvm.common.utils.settings
import com.example.app_delivery_mvvm.common.utils.showWarningMessage

class CreatePinActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form)
        findViewById<TextView>(R.id.tvHeader).text = "Cree su PIN de 4 dígitos o más"
        findViewById<TextView>(R.id.btnAction).apply {
            setText(R.string.savePin)
            setOnClickListener(DialogClickListener(this@CreatePinActivity, 1))
        }
    }

    companion object {
        @JvmStatic
        fun onButtonClick(activity: CreatePinActivity, view: View) {
            val pin = activity.findViewById<EditText>(R.id.etFirst).text.toString()
            val again = activity.findViewById<EditText>(R.id.etSecond).text.toString()
            when {
                // The checks run in order, so a too-short entry is reported before a mismatch:
                // "12" against "34" gets the length warning, not the mismatch one.
                pin.length < 4 -> showWarningMessage("El PIN debe tener al menos 4 dígitos", activity)
                pin != again -> showWarningMessage("Los PIN no coinciden", activity)
                else -> {
                    // Only the hash is kept. isUserPin hashes the typed text the same way and
                    // compares the two, so both places must use the same CryptoEngine hashing or
                    // no PIN will match later.
                    activity.settings().edit().putString(PIN, CryptoEngine().hash(pin)).apply()
                    CreatePinRunnable(activity, 0).run()
                }
            }
        }

        /** A device without its company registers it first. */
        @JvmStatic
        fun checkCompanyIntegrationAndNavigate(activity: CreatePinActivity) {
            // A missing key and a stored empty value both count as no company, because the default
            // read here is empty and isNullOrEmpty covers both.
            if (activity.settings().getString(COMPANY, "").isNullOrEmpty()) {
                activity.startActivity(
                    Intent(activity, SerialCompanyRegisterActivity::class.java)
                        .putExtra(SerialCompanyRegisterActivity.SIGN_UP, true)
                )
                // Finishing keeps this screen off the back stack, so pressing back on the
                // registration screen does not return here.
                activity.finish()
            } else {
                CreatePinRunnable(activity, 1).run()
            }
        }

        @JvmStatic
        fun showMultipleAuthDialog(activity: CreatePinActivity) {
            // The dialog cannot be cancelled, so its positive button is the only way on. That
            // button opens MultipleAuthenticationActivity and closes this screen.
            AlertDialog.Builder(activity)
                .setMessage("Su PIN quedó guardado. Ahora confirme su identidad para entrar a la ruta.")
                .setCancelable(false)
                .setPositiveButton(R.string.authenticate) { _, _ ->
                    activity.startActivity(Intent(activity, MultipleAuthenticationActivity::class.java))
                    activity.finish()
                }
                .show()
        }
    }
}
