/*
 * Stores the company code the user types in the app settings under COMPANY, using the form layout
 * with only its first field shown. The field is filled with any stored code, so opening the screen
 * again edits that code. After a save, a success message shows and a runnable is posted to run one
 * second later. runDelayedTask opens MultipleAuthenticationActivity only when the SIGN_UP extra is
 * true, then finishes the screen either way.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.COMPANY
import com.example.app_delivery_mvvm.common.utils.settings
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessage

class SerialCompanyRegisterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form)
        findViewById<TextView>(R.id.tvHeader).setText(R.string.company)
        findViewById<EditText>(R.id.etFirst).apply {
            // Plain text input, so the code is not limited to digits.
            inputType = InputType.TYPE_CLASS_TEXT
            setText(settings().getString(COMPANY, ""))
        }
        // Only one value is needed, so the confirmation field of the shared form is hidden.
        findViewById<View>(R.id.etSecond).visibility = View.GONE
        findViewById<TextView>(R.id.btnAction).apply {
            setText(R.string.register)
            setOnClickListener(DialogClickListener(this@SerialCompanyRegisterActivity, 3))
        }
    }

    companion object {
        @JvmStatic
        fun onButtonClick(activity: SerialCompanyRegisterActivity, view: View) {
            // The value is trimmed: "  " counts as empty and is rejected, and " ABC " is saved as
            // "ABC".
            val company = activity.findViewById<EditText>(R.id.etFirst).text.toString().trim()
            if (company.isEmpty()) {
                showWarningMessage("Ingrese el código de la empresa", activity)
                return
            }
            activity.settings().edit().putString(COMPANY, company).apply()
            showSuccessMessage("Empresa $company registrada", activity)
            // The runnable is posted on the clicked view with a delay of 1000 ms.
            view.postDelayed(ActivityRunnable(activity, 1), 1000)
        }

        /** Goes on to authentication while signing up; otherwise back to where it was opened. */
        @JvmStatic
        fun runDelayedTask(activity: SerialCompanyRegisterActivity) {
            // The extra defaults to false, so a screen opened without it just finishes.
            if (activity.intent.getBooleanExtra(SIGN_UP, false)) {
                activity.startActivity(Intent(activity, MultipleAuthenticationActivity::class.java))
            }
            activity.finish()
        }

        /**
         * Name of the boolean extra that CreatePinActivity sets to true.
         */
        const val SIGN_UP = "signUp"
    }
}
