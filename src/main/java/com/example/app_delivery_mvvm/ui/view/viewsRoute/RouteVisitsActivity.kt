package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.di.AppProvider
import com.example.app_delivery_mvvm.ui.adapter.RouteListAdapter
import kotlinx.coroutines.launch

/** The route's clients; a tap selects the client and opens its documents. */
class RouteVisitsActivity : AppCompatActivity() {
    private val adapter = RouteListAdapter { client ->
        GlobalDataProvider.selectClient = client
        startActivity(Intent(this, ClientListOrderActivity::class.java), GlobalDataProvider.slideScreens(this).toBundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        findViewById<TextView>(R.id.tvHeader).text = getString(R.string.route)
        findViewById<View>(R.id.btnAction).visibility = View.GONE
        val list = findViewById<RecyclerView>(R.id.rvList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { adapter.set(AppProvider.repository(this@RouteVisitsActivity).local { getRouteClients() }) }
    }
}
