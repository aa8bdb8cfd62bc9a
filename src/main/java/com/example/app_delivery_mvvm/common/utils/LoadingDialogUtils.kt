/*
 * Shows a modal progress dialog with a message and hides it again, holding at most one dialog at a
 * time.
 */
package com.example.app_delivery_mvvm.common.utils

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

class LoadingDialogUtils(private val activity: Activity) {
    private var dialog: AlertDialog? = null

    fun showLoading(text: String) {
        // Closes any dialog already showing, so repeated calls leave only the newest.
        dismissLoading()
        val content = LinearLayout(activity).apply {
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(activity))
            addView(TextView(activity).apply { this.text = text })
        }
        // Not cancelable, so only dismissLoading closes it.
        dialog = AlertDialog.Builder(activity).setView(content).setCancelable(false).show()
    }

    fun dismissLoading() {
        dialog?.dismiss()
        dialog = null
    }
}
