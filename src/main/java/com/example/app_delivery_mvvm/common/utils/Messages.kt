package com.example.app_delivery_mvvm.common.utils

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun showSuccessMessage(message: String, context: Context) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun showWarningMessage(message: String, context: Context) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/** Shows the warning on the main thread, from whichever thread the caller runs on. */
suspend fun showWarningMessageMainContext(message: String, context: Context) {
    withContext(Dispatchers.Main) { showWarningMessage(message, context) }
}
