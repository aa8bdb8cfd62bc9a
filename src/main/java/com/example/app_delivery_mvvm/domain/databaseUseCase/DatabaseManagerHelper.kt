/*
 * Asks the user to confirm database upkeep, then runs it: either a raw SQL statement or the
 * deletion of all route data. Each confirm function shows an AlertDialog whose positive button
 * carries a listener object. The static handlers in the companion ignore every button but the
 * positive one. They launch the work in the activity's lifecycleScope, so it is cancelled if the
 * activity is destroyed.
 */
package com.example.app_delivery_mvvm.domain.databaseUseCase

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.di.AppProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Upkeep of the app's database, each step confirmed by the user first. */
class DatabaseManagerHelper(private val activity: AppCompatActivity) {

    fun confirmQuery(query: String) {
        AlertDialog.Builder(activity)
            .setMessage("¿Ejecutar el mantenimiento de la base de datos?")
            .setPositiveButton("Ejecutar", DatabaseHelperDialogListener(this, query, 0))
            .setNegativeButton(activity.getString(R.string.cancel), null)
            .show()
    }

    fun confirmDeleteData() {
        AlertDialog.Builder(activity)
            .setMessage("¿Borrar todos los datos de la ruta de este dispositivo?")
            .setPositiveButton("Borrar", DocumentDialogClickListener(this, 0))
            .setNegativeButton(activity.getString(R.string.cancel), null)
            .show()
    }

    companion object {
        /**
         * Removes only voucher_detail rows whose enviado is 1; rows with any other value stay.
         */
        const val CLEAN_SENT_PAYMENTS = "DELETE FROM voucher_detail WHERE enviado = 1"

        @JvmStatic
        fun onQueryDialogClick(helper: DatabaseManagerHelper, query: String, dialog: DialogInterface, which: Int) {
            if (which != DialogInterface.BUTTON_POSITIVE) return
            val activity = helper.activity
            activity.lifecycleScope.launch {
                // execSQL runs on the IO dispatcher to keep the main thread free. The success
                // message shows only after it returns, back on the lifecycleScope's main
                // dispatcher.
                withContext(Dispatchers.IO) { AppProvider.database(activity).writableDatabase.execSQL(query) }
                showSuccessMessage("Mantenimiento realizado", activity)
            }
        }

        @JvmStatic
        fun onDialogClick(helper: DatabaseManagerHelper, dialog: DialogInterface, which: Int) {
            if (which != DialogInterface.BUTTON_POSITIVE) return
            val activity = helper.activity
            activity.lifecycleScope.launch {
                // A new repository is built for each click, and the message follows only once the
                // deletion has returned.
                DeleteDataUseCase(AppProvider.repository(activity))()
                showSuccessMessage("Datos de la ruta borrados", activity)
            }
        }
    }
}
