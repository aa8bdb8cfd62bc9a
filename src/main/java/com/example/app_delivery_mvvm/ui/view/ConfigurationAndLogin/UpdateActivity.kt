/*
 * Reuses the form layout with both fields hidden and the action button disabled. A runnable is
 * posted on the button, and runDelayedTask asks ConfigurationViewModel again whether an update
 * exists. If there is none, the screen finishes. If there is one, the header is set and the button
 * is enabled. A click on the button opens a view intent on the stored server address with
 * "/app.apk" appended.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.settings
import com.example.app_delivery_mvvm.di.AppProvider
import kotlinx.coroutines.launch

/** Offers the newer version of the app that the server has; with none, it closes. */
class UpdateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form)
        findViewById<View>(R.id.etFirst).visibility = View.GONE
        findViewById<View>(R.id.etSecond).visibility = View.GONE
        findViewById<TextView>(R.id.btnAction).apply {
            setText(R.string.update)
            // The button starts disabled, so no download can be opened before the check has
            // confirmed an update.
            isEnabled = false
            setOnClickListener(DialogClickListener(this@UpdateActivity, 4))
            // The runnable runs on a later pass of the main thread, after onCreate returns.
            post(ActivityRunnable(this@UpdateActivity, 2))
        }
    }

    companion object {
        /** Checks the server's version again: the update is offered, or the screen closes. */
        @JvmStatic
        fun runDelayedTask(activity: UpdateActivity) {
            val viewModel = AppProvider.configurationViewModel(activity)
            // The check runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // first.
            activity.lifecycleScope.launch {
                if (!viewModel.isUpdateAvailable()) {
                    activity.finish()
                    return@launch
                }
                activity.findViewById<TextView>(R.id.tvHeader).text = "Hay una nueva versión de la aplicación"
                activity.findViewById<View>(R.id.btnAction).isEnabled = true
            }
        }

        /** Opens the server's download of the app. */
        @JvmStatic
        fun onButtonClick(activity: UpdateActivity, view: View) {
            // Trailing slashes are trimmed so that exactly one separates the address from the file
            // name; a stored value ending in "//" loses both. With nothing stored, the parsed text
            // is just "/app.apk".
            val server = activity.settings().getString(LiquidationRepository.SERVER_URL, "").orEmpty().trimEnd('/')
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$server/app.apk")))
        }
    }
}
