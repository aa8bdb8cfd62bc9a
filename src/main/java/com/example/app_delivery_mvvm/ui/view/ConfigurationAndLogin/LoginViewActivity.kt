/*
 * Signs the user in with a user name and password through ConfigurationViewModel, then routes by
 * the result. onCreate gets the view model first, wires both buttons, observes loginAttempt and
 * loading, and launches a check that opens UpdateActivity when a newer version exists. A login is
 * launched only after both fields pass a non-empty check. An accepted login leads to the main
 * screen or to PIN creation, depending on whether a PIN key is stored. Any other result shows the
 * view model's loginError, or a default message when that is null.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.PIN
import com.example.app_delivery_mvvm.common.utils.settings
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.di.AppProvider
import com.example.app_delivery_mvvm.ui.view.MainActivity
import com.example.app_delivery_mvvm.ui.viewmodel.ConfigurationViewModel
import kotlinx.coroutines.launch

class LoginViewActivity : AppCompatActivity() {
    /**
     * Assigned first thing in onCreate, before any observer or click can run. The companion
     * methods read it through the activity reference.
     */
    lateinit var viewModel: ConfigurationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        viewModel = AppProvider.configurationViewModel(this)
        findViewById<View>(R.id.btnLogin).setOnClickListener(DialogClickListener(this, 2))
        findViewById<View>(R.id.btnConfiguration).setOnClickListener(DialogClickListener(this, 2))
        // Both observers are bound to this activity's lifecycle, so they receive values only while
        // it is started and are removed when it is destroyed.
        viewModel.loginAttempt.observe(this) { LoginValueFunction(this, 0).invoke(it) }
        viewModel.loading.observe(this) { LoginValueFunction(this, 1).invoke(it) }
        lifecycleScope.launch {
            // The check runs in lifecycleScope and is cancelled if the activity is destroyed
            // first. This screen is not finished, so it stays under UpdateActivity.
            if (viewModel.isUpdateAvailable()) startActivity(Intent(this@LoginViewActivity, UpdateActivity::class.java))
        }
    }

    companion object {
        @JvmStatic
        fun onButtonClick(activity: LoginViewActivity, view: View) {
            // The configuration button is handled before the field checks, so configuration opens
            // even when the fields are empty.
            if (view.id == R.id.btnConfiguration) {
                activity.startActivity(Intent(activity, ConfigurationActivity::class.java))
                return
            }
            // The user name is trimmed but the password is not. A user name of only spaces is
            // rejected, while spaces inside or around a password are sent as typed.
            val usuario = activity.findViewById<EditText>(R.id.etUser).text.toString().trim()
            val password = activity.findViewById<EditText>(R.id.etPassword).text.toString()
            if (usuario.isEmpty() || password.isEmpty()) {
                showWarningMessage("Ingrese usuario y contraseña", activity)
                return
            }
            activity.lifecycleScope.launch { activity.viewModel.login(usuario, password) }
        }

        /** A user with a PIN goes on to the main screen; a new user first sets a PIN. */
        @JvmStatic
        fun handleLoginAttemptChanged(activity: LoginViewActivity, accepted: Boolean?): Any {
            // Only true counts as accepted; false and null both take the error branch.
            if (accepted == true) {
                // contains tests whether the key exists, not what it holds.
                val pinSet = activity.settings().contains(PIN)
                // Posting to the decor view runs the navigation on a later pass of the main
                // thread, after this observer callback has returned.
                activity.window.decorView.post(LoginRunnable(activity, if (pinSet) 0 else 1))
            } else {
                showWarningMessage(activity.viewModel.loginError ?: "Usuario o contraseña incorrectos", activity)
            }
            return Unit
        }

        @JvmStatic
        fun updateLoadingState(activity: LoginViewActivity, loading: Boolean?): Any {
            activity.findViewById<View>(R.id.progressLogin).visibility = if (loading == true) View.VISIBLE else View.GONE
            // Disabling the button while loading blocks a second login launch. A null loading
            // value counts as not loading and re-enables it.
            activity.findViewById<View>(R.id.btnLogin).isEnabled = loading != true
            return Unit
        }

        @JvmStatic
        fun navigateToMainActivity(activity: LoginViewActivity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            // Finishing removes the login screen, so back from the main screen does not return to
            // it.
            activity.finish()
        }

        @JvmStatic
        fun navigateToPinView(activity: LoginViewActivity) {
            activity.startActivity(Intent(activity, CreatePinActivity::class.java))
            activity.finish()
        }
    }
}
