/*
 * A settings screen covering the server URL, a delivery summary, branch registration, a
 * route-or-detail flag, support contact, cleanup of sent payments and PIN-guarded data deletion.
 * onCreate wires each control to a handler object and observes the ViewModel's delivery summary
 * and connection status. The companion's static functions take the activity as an argument. Saving
 * a valid URL stores it, starts a refresh and closes the screen 1500 ms later.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.dialogOf
import com.example.app_delivery_mvvm.common.utils.settings
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.di.AppProvider
import com.example.app_delivery_mvvm.domain.databaseUseCase.DatabaseManagerHelper
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcDeliveryDomain
import com.example.app_delivery_mvvm.ui.viewmodel.ConfigurationViewModel
import com.google.android.material.button.MaterialButton
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch

class ConfigurationActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener is attached, so the handlers can rely on it.
     */
    lateinit var viewModel: ConfigurationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_configuration)
        viewModel = AppProvider.configurationViewModel(this)
        // Shows the stored server address, or an empty field when none has been saved.
        findViewById<EditText>(R.id.etServerUrl).setText(settings().getString(LiquidationRepository.SERVER_URL, ""))
        findViewById<View>(R.id.btnSaveUrl).setOnClickListener(ConfigurationClickHandler(this, 2))
        findViewById<View>(R.id.btnDataChecked).setOnClickListener(ConfigurationClickHandler(this, 0))
        findViewById<View>(R.id.btnSucursal).setOnClickListener(ConfigurationClickHandler(this, 1))
        findViewById<CheckBox>(R.id.cbRouteOrDetail).apply {
            // The value is set before the listener is attached, so this initial check writes
            // nothing back.
            isChecked = GlobalDataProvider.routeOrDetail
            setOnCheckedChangeListener(ConfigurationCheckListener())
        }
        findViewById<View>(R.id.btnSupport).setOnClickListener { showSupportDialog() }
        findViewById<View>(R.id.btnCleanPayments).setOnClickListener {
            DatabaseManagerHelper(this).confirmQuery(DatabaseManagerHelper.CLEAN_SENT_PAYMENTS)
        }
        // Deletion sits behind the PIN dialog, and onPinCorrect runs only after the PIN is
        // accepted.
        findViewById<View>(R.id.btnDeleteData).setOnClickListener { showPinDialog() }
        // Both observers are tied to this activity's lifecycle.
        viewModel.cxcDelivery.observe(this, ConfigurationObserver(this, 0))
        viewModel.status.observe(this, ConfigurationObserver(this, 1))
    }

    private fun showSupportDialog() {
        val normal = MaterialButton(this).apply { text = "Soporte normal" }
        val premium = MaterialButton(this).apply { text = "Soporte premium" }
        // Each button's listener holds both buttons, the activity and the dialog, so the handler
        // can tell by reference which one was pressed.
        val dialog = dialogOf(R.string.support, normal, premium)
        normal.setOnClickListener(ConfigurationClickListener(normal, premium, this, dialog))
        premium.setOnClickListener(ConfigurationClickListener(normal, premium, this, dialog))
        dialog.show()
    }

    private fun showPinDialog() {
        val input = EditText(this).apply {
            setHint(R.string.pin)
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        val cancel = MaterialButton(this).apply { setText(R.string.cancel) }
        val dialog = dialogOf(R.string.deleteData, input, cancel)
        // There is no OK button: the PIN is submitted only through the keyboard's Done action.
        input.setOnEditorActionListener(EditorActionListener(input, this, dialog, ActivityFunction(this, 0), 0))
        cancel.setOnClickListener(DialogClickListener(dialog, 0))
        dialog.show()
    }

    companion object {
        @JvmStatic
        fun onUrlClick(activity: ConfigurationActivity, view: View) {
            val url = activity.findViewById<EditText>(R.id.etServerUrl).text.toString().trim()
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                showWarningMessage("Ingrese una dirección http:// o https://", activity)
                return
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            activity.settings().edit().putString(LiquidationRepository.SERVER_URL, url).apply()
            showSuccessMessage("Servidor guardado", activity)
            // Runs in the activity's lifecycle scope, which is cancelled when the activity is
            // destroyed.
            activity.lifecycleScope.launch { activity.viewModel.refreshUserDataIfOnline() }
            // The 1500 ms delay lets the success message show before runDelayedTask closes the
            // screen.
            view.postDelayed(ActivityRunnable(activity, 0), 1500)
        }

        @JvmStatic
        fun runDelayedTask(activity: ConfigurationActivity) = activity.finish()

        @JvmStatic
        fun onDataCheckedClick(activity: ConfigurationActivity, view: View) {
            // This only starts the load. The result reaches the screen through the cxcDelivery
            // LiveData observed in onCreate.
            activity.lifecycleScope.launch { activity.viewModel.loadCxcDelivery() }
        }

        @JvmStatic
        fun onCxcDeliveryChanged(activity: ConfigurationActivity, summary: CxcDeliveryDomain?) {
            // A null summary leaves the previous text in place.
            summary ?: return
            // For example, 3 of 5 delivered, 2 to collect and 150.5 collected gives two lines,
            // with the collected amount in the shared decimal format.
            activity.findViewById<TextView>(R.id.tvSummary).text =
                "Entregas: ${summary.delivered} de ${summary.toDeliver}\n" +
                    "Por cobrar: ${summary.toCollect}  Cobrado: $${GlobalDataProvider.continueDecimalFormat.format(summary.collected)}"
        }

        @JvmStatic
        fun onStatusChanged(activity: ConfigurationActivity, online: Boolean?) {
            // A null status reads the same as offline.
            activity.findViewById<TextView>(R.id.tvStatus).text = if (online == true) "En línea" else "Sin conexión con el servidor"
        }

        @JvmStatic
        fun onSucursalLocationClick(activity: ConfigurationActivity, view: View) {
            // Opens SerialCompanyRegisterActivity on top, and this screen stays in the back stack.
            activity.startActivity(Intent(activity, SerialCompanyRegisterActivity::class.java))
        }

        @JvmStatic
        fun onCheckboxChanged(button: CompoundButton, isChecked: Boolean) {
            GlobalDataProvider.routeOrDetail = isChecked
        }

        @JvmStatic
        fun onSoporteClick(
            normal: MaterialButton,
            premium: MaterialButton,
            activity: ConfigurationActivity,
            dialog: AlertDialog,
            view: View
        ) {
            // Any view other than the premium button counts as normal.
            val line = if (view === premium) "premium" else "normal"
            dialog.dismiss()
            // ACTION_SENDTO with a bare mailto URI leaves the recipient empty and fills only the
            // subject, for example "Soporte premium - " followed by the app name.
            activity.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, "Soporte $line - ${normal.context.getString(R.string.app_name)}")
            )
        }

        @JvmStatic
        fun onDialogButtonClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onPinEditorAction(
            input: EditText,
            context: Context,
            dialog: AlertDialog,
            onCorrect: Function1<Any?, Any?>,
            view: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            // Returning false leaves other editor actions to the default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE) return false
            val pin = input.text.toString()
            // The cast holds because showPinDialog builds this listener with the activity itself.
            val activity = context as ConfigurationActivity
            if (!activity.isUserPin(pin)) {
                // A wrong PIN keeps the dialog open and shows the error on the field; returning
                // true still consumes the action.
                input.error = "PIN incorrecto"
                return true
            }
            dialog.dismiss()
            // The dialog is dismissed first, and then the accepted PIN is handed to onCorrect.
            onCorrect.invoke(pin)
            return true
        }

        @JvmStatic
        fun onPinCorrect(activity: ConfigurationActivity, pin: String): Any {
            // The PIN is not used beyond being accepted; deletion goes through
            // DatabaseManagerHelper's confirmDeleteData.
            DatabaseManagerHelper(activity).confirmDeleteData()
            // Returns Unit as Any to fit the Function1<Any?, Any?> shape used for onCorrect.
            return Unit
        }
    }
}
