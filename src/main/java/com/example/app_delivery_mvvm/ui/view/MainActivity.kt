package com.example.app_delivery_mvvm.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ItemOptionDomain
import com.example.app_delivery_mvvm.ui.adapter.CardListAdapter
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.ConfigurationActivity
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.SegurityConfirmationActivity
import com.example.app_delivery_mvvm.ui.view.ScannerView.BarcodeScannerActivity
import com.example.app_delivery_mvvm.ui.view.verticalMenuView.SincronizeActivity
import com.example.app_delivery_mvvm.ui.view.viewsRoute.OnOptionClickListener
import com.example.app_delivery_mvvm.ui.view.viewsRoute.RouteVisitsActivity

/**
 * The main screen a signed-in user reaches: the app's menu. The authentication screens build on it
 * and replace its content with their own.
 */
open class MainActivity : AppCompatActivity(), OnOptionClickListener {
    private val screens = listOf(
        RouteVisitsActivity::class.java, SincronizeActivity::class.java, ConfigurationActivity::class.java,
        BarcodeScannerActivity::class.java, SegurityConfirmationActivity::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        findViewById<TextView>(R.id.tvHeader).setText(R.string.app_name)
        findViewById<View>(R.id.btnAction).visibility = View.GONE
        val names = listOf(R.string.route, R.string.sync, R.string.configuration, R.string.scan, R.string.confirmIdentity)
        val list = findViewById<RecyclerView>(R.id.rvList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = CardListAdapter(names.mapIndexed { i, name -> ItemOptionDomain(i, getString(name)) }, this)
    }

    override fun onOptionClick(item: ItemOptionDomain) {
        startActivity(Intent(this, screens[item.id]))
    }
}
