/*
 * A singleton holding app-wide state: the chosen client, a title, a routing flag, a shared number
 * format and a slide transition.
 */
package com.example.app_delivery_mvvm.Data.provider

import android.app.Activity
import androidx.core.app.ActivityOptionsCompat
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object GlobalDataProvider {
    /**
     * Starts null; any screen may set or read it.
     */
    var selectClient: ClientDomain? = null
    var titleLiquidation: String = ""
    /** When set, a client's pending delivery opens its detail screen as soon as it loads. */
    var routeOrDetail: Boolean = false

    /**
     * Uses US symbols whatever the device locale: 1234.5 becomes 1,234.50.
     */
    val continueDecimalFormat = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US))

    /**
     * Options that start an activity with the slide animations.
     */
    fun slideScreens(activity: Activity): ActivityOptionsCompat =
        ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_left, R.anim.slide_out_right)
}
