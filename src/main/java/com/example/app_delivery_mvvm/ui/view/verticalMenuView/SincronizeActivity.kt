/*
 * Lists the route's clients from the local store, and syncs a client by fetching its receivables
 * through the repository and saving them locally. A tap syncs one client, and the secondary action
 * stores the client in GlobalDataProvider.selectClient and opens ClientListOrderActivity. The
 * action button opens a search dialog. Both its filter button and its editor action lead to
 * onDataCheckedClick, which matches clients and asks for confirmation before syncing the matches.
 * The clients field is what the search filters.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.dialogOf
import com.example.app_delivery_mvvm.common.utils.showList
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.di.AppProvider
import com.example.app_delivery_mvvm.domain.databaseUseCase.DatabaseHelperDialogListener
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.ui.adapter.ClientListAdapter
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.ConfigurationClickListener
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.EditorActionListener
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ClientListOrderActivity
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import java.io.IOException

/** Brings the server's receivables of the route's clients onto the device. */
class SincronizeActivity : AppCompatActivity() {
    /**
     * Built at construction. Its lambdas use the activity only when a row is tapped, which is
     * after onCreate.
     */
    private val adapter = ClientListAdapter(
        onSelect = { sync(listOf(it)) },
        onSecondary = {
            GlobalDataProvider.selectClient = it
            startActivity(Intent(this, ClientListOrderActivity::class.java))
        },
        onLongSelect = { showSuccessMessage("${it.clieNombre.trim()}: ${it.latitud}, ${it.longitud}", this) }
    )
    /**
     * Stays empty until the launch in onCreate finishes, so a search made before that finds no
     * clients.
     */
    private var clients: List<ClientDomain> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showList(getString(R.string.sync), adapter)
        findViewById<TextView>(R.id.btnAction).apply {
            setText(R.string.sync)
            setOnClickListener { showSearchDialog() }
        }
        lifecycleScope.launch {
            // clients is assigned before the adapter gets the list, so the search and the list
            // show the same clients.
            clients = AppProvider.repository(this@SincronizeActivity).local { getRouteClients() }
            adapter.set(clients)
        }
    }

    private fun showSearchDialog() {
        val input = EditText(this).apply { hint = "Código o nombre del cliente" }
        val filter = MaterialButton(this).apply { text = "Buscar" }
        val dialog = dialogOf(R.string.sync, input, filter)
        // The listener gets the list clients holds when the dialog opens. A later reload does not
        // change what this dialog searches.
        filter.setOnClickListener(ConfigurationClickListener(input, dialog, this, clients))
        input.setOnEditorActionListener(EditorActionListener(input, this, dialog, clients, 1))
        dialog.show()
    }

    private fun sync(selected: List<ClientDomain>) {
        lifecycleScope.launch {
            val repository = AppProvider.repository(this@SincronizeActivity)
            try {
                // Clients are handled one after another, and each fetch and save finishes before
                // the next begins.
                for (client in selected) {
                    val receivables = repository.getCxcByClient(client.clieCodigo, null)
                    repository.local { saveCxc(receivables) }
                }
                showSuccessMessage("${selected.size} clientes sincronizados", this@SincronizeActivity)
            } catch (e: IOException) {
                showWarningMessage("No se pudo sincronizar: ${e.message}", this@SincronizeActivity)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onDataCheckedClick(input: EditText, dialog: AlertDialog, activity: SincronizeActivity, list: List<ClientDomain>, view: View) {
            val text = input.text.toString().trim()
            // Matching ignores case, so "abc" matches the code "ABC". An empty search matches
            // every client, since any string contains "".
            val found = list.filter { it.clieCodigo.contains(text, true) || it.clieNombre.contains(text, true) }
            // The search dialog is dismissed before any result is shown, whether or not something
            // matched.
            dialog.dismiss()
            if (found.isEmpty()) {
                showWarningMessage("Ningún cliente coincide con \"$text\"", activity)
                return
            }
            // The matches are listed for review only. Only the positive button, through
            // DatabaseHelperDialogListener, leads to a sync of the found list.
            AlertDialog.Builder(activity)
                .setTitle("¿Sincronizar estos clientes?")
                .setItems(found.map { it.clieNombre.trim() }.toTypedArray(), null)
                .setPositiveButton(R.string.sync, DatabaseHelperDialogListener(activity, found, 1))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }

        @JvmStatic
        fun onSearchEditorAction(
            input: EditText,
            activity: SincronizeActivity,
            dialog: AlertDialog,
            list: List<ClientDomain>,
            view: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            // Any editor action, whatever its actionId, runs the same search. Returning true marks
            // the action as handled.
            onDataCheckedClick(input, dialog, activity, list, view)
            return true
        }

        @JvmStatic
        fun onFilteredListDialogClick(activity: SincronizeActivity, list: List<ClientDomain>, dialog: DialogInterface, which: Int) {
            // Only the positive button starts the sync of the list.
            if (which == DialogInterface.BUTTON_POSITIVE) activity.sync(list)
        }
    }
}
