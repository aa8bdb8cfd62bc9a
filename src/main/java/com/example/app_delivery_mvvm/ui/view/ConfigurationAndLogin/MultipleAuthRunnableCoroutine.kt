/*
 * Calls the view model's user-data refresh, then on the UI thread shows a success message, opens
 * the route visits screen and closes this activity.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin

import android.content.Intent
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.ui.view.viewsRoute.RouteVisitsActivity

internal class MultipleAuthRunnableCoroutine(private val activity: MultipleAuthenticationActivity) {
    suspend fun refreshAndShow() {
        activity.configurationViewModel.refreshUserDataIfOnline()
        // Work after the suspend call may not run on the main thread, so all screen changes are
        // posted to the UI thread.
        activity.runOnUiThread { launchRouteVisits(activity) }
    }

    companion object {
        fun launchRouteVisits(activity: MultipleAuthenticationActivity) {
            showSuccessMessage(activity.getString(R.string.initSucess), activity)
            activity.startActivity(Intent(activity, RouteVisitsActivity::class.java))
            // Finishing keeps the Back button from returning to this screen.
            activity.finish()
        }
    }
}
