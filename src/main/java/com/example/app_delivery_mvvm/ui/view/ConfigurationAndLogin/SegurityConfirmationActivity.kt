/*
 * Shows a status screen with three buttons: open the system security settings, go back home, or
 * confirm identity. Confirmation reads the fingerprint through FingerprintReader. When the signal
 * is cancelled, onCancelSignal opens the PIN dialog and onDialogClick checks the entry with
 * isUserPin. The confirmed flag holds the outcome, and onUpdateStatus turns it into the status
 * text. The lateinit views are bound by the runnables run first in onCreate. Content is read right
 * after that when a runnable is posted to it.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.ui.view.MainActivity
import device.biometric.FingerprintReader

/** Confirms that the signed-in user holds the device: by fingerprint, else by PIN. */
class SegurityConfirmationActivity : MainActivity() {
    private lateinit var status: TextView
    private lateinit var content: View
    private lateinit var progress: View
    private var pinInput: EditText? = null
    /**
     * Starts false. A fingerprint success sets it to true, and each PIN attempt overwrites it with
     * that attempt's result.
     */
    private var confirmed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security)
        SecurityRunnable(this, 2).run()
        SecurityRunnable(this, 3).run()
        // content must already be bound by the two runnables above, or this lateinit read throws
        // UninitializedPropertyAccessException. The posted runnable runs after onCreate returns.
        content.post(SecurityRunnable(this, 0))
    }

    companion object {
        @JvmStatic
        fun onInitializeViews(activity: SegurityConfirmationActivity) {
            activity.status = activity.findViewById(R.id.tvStatus)
            activity.content = activity.findViewById(R.id.contentSecurity)
            activity.progress = activity.findViewById(R.id.progressSecurity)
            activity.findViewById<View>(R.id.btnSettings).setOnClickListener(SecurityClickListener(activity, 0))
            activity.findViewById<View>(R.id.btnGoHome).setOnClickListener(SecurityClickListener(activity, 1))
            activity.findViewById<View>(R.id.btnVetUser).setOnClickListener(SecurityClickListener(activity, 2))
        }

        @JvmStatic
        fun onShowProgressBar(activity: SegurityConfirmationActivity) {
            activity.progress.visibility = View.VISIBLE
            // Progress and content are swapped, so they are never shown together.
            activity.content.visibility = View.GONE
        }

        @JvmStatic
        fun onShowView(activity: SegurityConfirmationActivity) {
            activity.progress.visibility = View.GONE
            activity.content.visibility = View.VISIBLE
            // The status text is refreshed each time the content is shown, so it reflects the
            // latest confirmed value.
            onUpdateStatus(activity)
        }

        @JvmStatic
        fun onUpdateStatus(activity: SegurityConfirmationActivity) {
            activity.status.text = if (activity.confirmed) "Identidad confirmada" else "Identidad sin confirmar"
        }

        @JvmStatic
        fun onSettingsClick(activity: SegurityConfirmationActivity, view: View) {
            // This is an implicit intent to the system security settings. This screen stays open
            // underneath it.
            activity.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
        }

        @JvmStatic
        fun onGoHomeClick(activity: SegurityConfirmationActivity, view: View) {
            // With CLEAR_TOP, an existing MainActivity in the task is reused and the activities
            // above it are closed. This screen also finishes itself.
            activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            activity.finish()
        }

        /** Reads the fingerprint; its cancellation falls back to the PIN. */
        @JvmStatic
        fun onVetUserClientClick(activity: SegurityConfirmationActivity, view: View) {
            val signal = CancellationSignal()
            signal.setOnCancelListener(MainCancelListener(activity, 1))
            FingerprintReader.authenticate(activity, signal) {
                // The flag is set before SecurityRunnable 1 runs, the same runnable that follows a
                // PIN check.
                activity.confirmed = true
                SecurityRunnable(activity, 1).run()
            }
        }

        @JvmStatic
        fun onCancelSignal(activity: SegurityConfirmationActivity) {
            activity.pinInput = activity.askPin(MainDialogClickListener(activity, 1))
        }

        @JvmStatic
        fun onDialogClick(activity: SegurityConfirmationActivity, dialog: DialogInterface, which: Int) {
            if (which != DialogInterface.BUTTON_POSITIVE) return
            // Each attempt overwrites the flag, so a wrong PIN after an earlier success turns it
            // back to false.
            activity.confirmed = activity.isUserPin(activity.pinInput?.text.toString())
            if (!activity.confirmed) showWarningMessage("PIN incorrecto", activity)
            // Runs for both outcomes, so a wrong PIN also refreshes the screen.
            SecurityRunnable(activity, 1).run()
        }
    }
}
