/*
 * Shows the route's clients and opens the order screen of the one tapped. The list is read from
 * the local repository on every resume, so visits changed elsewhere show on return. The shared
 * action button is hidden because this screen has no action.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.showList
import com.example.app_delivery_mvvm.di.AppProvider
import com.example.app_delivery_mvvm.ui.adapter.RouteListAdapter
import kotlinx.coroutines.launch

class RouteVisitsActivity : AppCompatActivity() {
    private val adapter = RouteListAdapter { client ->
        GlobalDataProvider.selectClient = client
        // The client goes through GlobalDataProvider.selectClient before the screen starts, which
        // opens with a slide transition.
        startActivity(Intent(this, ClientListOrderActivity::class.java), GlobalDataProvider.slideScreens(this).toBundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showList(getString(R.string.route), adapter)
        findViewById<View>(R.id.btnAction).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { adapter.set(AppProvider.repository(this@RouteVisitsActivity).local { getRouteClients() }) }
    }
}
