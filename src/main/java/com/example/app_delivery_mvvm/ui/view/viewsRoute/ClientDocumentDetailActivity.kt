package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.ui.adapter.DeliveryProductAdapter

/** The document it is handed, for its client, with the products to deliver. */
class ClientDocumentDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        val document = intent.getSerializableExtra("document") as InvoiceDomain
        val client = intent.getSerializableExtra("client") as ClientDomain
        findViewById<TextView>(R.id.tvHeader).text = "${document.movCodigo.trim()} - ${client.clieNombre.trim()}"
        findViewById<View>(R.id.btnAction).visibility = View.GONE
        val list = findViewById<RecyclerView>(R.id.rvList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = DeliveryProductAdapter(document.detailList.orEmpty())
    }
}
