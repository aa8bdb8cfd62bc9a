/*
 * Leads the user through choosing PIN or fingerprint from a two-item list, checking that method,
 * and then loading the day's delivery summary. The class extends MainActivity, so the menu's
 * onCreate runs first and the setContentView call here then replaces that content with
 * activity_multiple_auth. The fingerprint path uses FingerprintReader with a fresh
 * CancellationSignal, whose cancel leads to onCancelSignal. The PIN path uses askPin, and
 * onDialogClick compares the typed text with isUserPin. Both paths end in authenticated(), which
 * observes cxcDelivery before launching loadCxcDelivery. onCxcDeliveryReceived then shows the
 * counts and goes on according to whether the view model reports being online.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin

import android.content.DialogInterface
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.di.AppProvider
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcDeliveryDomain
import com.example.app_delivery_mvvm.ui.adapter.MultipleAuthAdapter
import com.example.app_delivery_mvvm.ui.view.MainActivity
import com.example.app_delivery_mvvm.ui.viewmodel.ConfigurationViewModel
import device.biometric.FingerprintReader
import kotlinx.coroutines.launch

/** Confirms the user's identity (PIN or fingerprint), then opens the route. */
class MultipleAuthenticationActivity : MainActivity() {
    /**
     * Set in onCreate and read by authenticated() and onCxcDeliveryReceived, so neither may run
     * before onCreate.
     */
    lateinit var configurationViewModel: ConfigurationViewModel
    /**
     * Holds the step text. It is bound in onCreate before the first MultipleAuthRunnable runs,
     * because the show* methods write to it.
     */
    private lateinit var step: TextView
    /**
     * Null until askPin returns its field. If the positive button were handled while this is still
     * null, the text compared would be the string "null", because a null receiver's toString gives
     * that.
     */
    private var pinInput: EditText? = null
    /**
     * Built at construction with ids 1 (PIN) and 2 (fingerprint). The id of its selected() item
     * picks the branch in onAuthClick, and its lambda runs MultipleAuthRunnable with 2.
     */
    private val adapter = MultipleAuthAdapter(
        listOf(MultipleAuhtClass(PIN_METHOD, "PIN", null), MultipleAuhtClass(FINGERPRINT_METHOD, "Huella digital", null))
    ) { MultipleAuthRunnable(this, 2).run() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multiple_auth)
        configurationViewModel = AppProvider.configurationViewModel(this)
        step = findViewById(R.id.tvStep)
        val list = findViewById<RecyclerView>(R.id.rvList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<View>(R.id.btnManual).setOnClickListener(MultipleAuthClickListener(this, 0))
        findViewById<View>(R.id.btnAuth).setOnClickListener(MultipleAuthClickListener(this, 1))
        // Runs after step is bound, so the first step text can be written.
        MultipleAuthRunnable(this, 1).run()
    }

    private fun authenticated() {
        configurationViewModel.cxcDelivery.observe(this) { ActivityFunction(this, 1).invoke(it) }
        // The observer is registered just above, before the load is launched, so the loaded value
        // reaches it.
        lifecycleScope.launch { configurationViewModel.loadCxcDelivery() }
    }

    companion object {
        /**
         * These ids must match the ones given to the adapter's items, since onAuthClick compares
         * against them.
         */
        private const val PIN_METHOD = 1
        private const val FINGERPRINT_METHOD = 2

        @JvmStatic
        fun showFirstStep(activity: MultipleAuthenticationActivity) {
            activity.step.text = "Paso 1: elija cómo confirmar su identidad"
        }

        @JvmStatic
        fun showSecondStep(activity: MultipleAuthenticationActivity) {
            activity.step.text = "Paso 2: autentíquese con ${activity.adapter.selected()?.name}"
        }

        @JvmStatic
        fun showEmptyPriorityStep(activity: MultipleAuthenticationActivity) {
            activity.step.text = "Elija primero un método de autenticación"
        }

        @JvmStatic
        fun onAuthClick(activity: MultipleAuthenticationActivity, view: View) {
            // No selection runs MultipleAuthRunnable 3 and fingerprint uses the reader. Any other
            // id, including PIN_METHOD, opens the PIN dialog.
            when (activity.adapter.selected()?.id) {
                null -> MultipleAuthRunnable(activity, 3).run()
                FINGERPRINT_METHOD -> {
                    // A new signal is made for each attempt, because a CancellationSignal stays
                    // cancelled once cancel has been called.
                    val signal = CancellationSignal()
                    signal.setOnCancelListener(MainCancelListener(activity, 0))
                    FingerprintReader.authenticate(activity, signal) { activity.authenticated() }
                }
                else -> onEnterManuallyClick(activity, view)
            }
        }

        @JvmStatic
        fun onEnterManuallyClick(activity: MultipleAuthenticationActivity, view: View) {
            // The returned field is kept so onDialogClick can read what was typed when a button is
            // pressed.
            activity.pinInput = activity.askPin(MainDialogClickListener(activity, 0))
        }

        @JvmStatic
        fun onCancelSignal(activity: MultipleAuthenticationActivity) {
            showWarningMessage("No se pudo leer la huella; ingrese su PIN", activity)
            // Runs MultipleAuthRunnable 1, the same call onCreate makes at start.
            MultipleAuthRunnable(activity, 1).run()
        }

        @JvmStatic
        fun onDialogClick(activity: MultipleAuthenticationActivity, dialog: DialogInterface, which: Int) {
            // The cancel button shares this listener, and any button other than the positive one
            // is ignored here.
            if (which != DialogInterface.BUTTON_POSITIVE) return
            if (activity.isUserPin(activity.pinInput?.text.toString())) {
                activity.authenticated()
            } else {
                showWarningMessage("PIN incorrecto", activity)
            }
        }

        /** With the day's summary in hand, the user's data is refreshed when online and the route opens. */
        @JvmStatic
        fun onCxcDeliveryReceived(activity: MultipleAuthenticationActivity, summary: CxcDeliveryDomain?): Any {
            // A null summary changes nothing and leaves the screen as it is.
            if (summary != null) {
                // For example, toDeliver 5 and toCollect 3 show as "Entregas: 5  Cobros: 3".
                activity.step.text = "Entregas: ${summary.toDeliver}  Cobros: ${summary.toCollect}"
                if (activity.configurationViewModel.isOnline()) {
                    activity.lifecycleScope.launch { MultipleAuthRunnableCoroutine(activity).refreshAndShow() }
                } else {
                    MultipleAuthRunnable(activity, 0).run()
                }
            }
            return Unit
        }
    }
}
