/*
 * Builds a menu of five entries whose ids are their list positions. A click starts the screen at
 * that position in screens.
 */
package com.example.app_delivery_mvvm.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.showList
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
    /**
     * The order must match the names in onCreate, since the name at index i opens screens[i].
     */
    private val screens = listOf(
        RouteVisitsActivity::class.java, SincronizeActivity::class.java, ConfigurationActivity::class.java,
        BarcodeScannerActivity::class.java, SegurityConfirmationActivity::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val names = listOf(R.string.route, R.string.sync, R.string.configuration, R.string.scan, R.string.confirmIdentity)
        // mapIndexed gives ids 0 to 4. For example, the third name, configuration, gets id 2, and
        // screens[2] is ConfigurationActivity.
        showList(getString(R.string.app_name), CardListAdapter(names.mapIndexed { i, name -> ItemOptionDomain(i, getString(name)) }, this))
        findViewById<View>(R.id.btnAction).visibility = View.GONE
    }

    override fun onOptionClick(item: ItemOptionDomain) {
        // The item's id indexes screens directly, so an id outside 0..4 would throw
        // IndexOutOfBoundsException.
        startActivity(Intent(this, screens[item.id]))
    }
}
