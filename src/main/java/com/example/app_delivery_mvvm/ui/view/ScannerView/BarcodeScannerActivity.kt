/*
 * Each press of the action button calls BarcodeCamera.scan once. A null result shows a warning,
 * and any other code is appended to the codes LiveData. The list view of the layout is hidden. The
 * observer passes each new list through CallbackRouter, and onBarcodeListChanged writes the count
 * and the codes into the header.
 */
package com.example.app_delivery_mvvm.ui.view.ScannerView

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CallbackRouter
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import device.camera.BarcodeCamera

/** Scans barcodes one by one and lists the codes read. */
class BarcodeScannerActivity : AppCompatActivity() {
    /**
     * Starts as an empty list, so orEmpty and size always have a list to work on.
     */
    private val codes = MutableLiveData<List<String>>(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        findViewById<View>(R.id.rvList).visibility = View.GONE
        findViewById<TextView>(R.id.btnAction).apply {
            setText(R.string.scan)
            setOnClickListener {
                val code = BarcodeCamera.scan()
                if (code == null) {
                    showWarningMessage("No se leyó ningún código", this@BarcodeScannerActivity)
                } else {
                    // The plus operator makes a new list, which is set as a new value so observers
                    // see the change. Repeated codes are kept.
                    codes.value = codes.value.orEmpty() + code
                }
            }
        }
        codes.observe(this) { CallbackRouter(this, 4).invoke(it) }
    }

    companion object {
        @JvmStatic
        fun onBarcodeListChanged(activity: BarcodeScannerActivity, list: List<String>): Any {
            activity.findViewById<TextView>(R.id.tvHeader).text =
                "Códigos leídos: ${list.size}" + list.joinToString("") { "\n$it" }
            return Unit
        }
    }
}
