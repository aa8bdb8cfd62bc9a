package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.showList
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.ui.adapter.DeliveryProductAdapter

/** The document it is handed, for its client, with the products to deliver. */
class ClientDocumentDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val document = intent.getSerializableExtra("document") as InvoiceDomain
        val client = intent.getSerializableExtra("client") as ClientDomain
        showList("${document.movCodigo.trim()} - ${client.clieNombre.trim()}", DeliveryProductAdapter(document.detailList.orEmpty()))
        findViewById<View>(R.id.btnAction).visibility = View.GONE
    }
}
