/*
 * Reports whether the active network is connected, using the deprecated ConnectivityManager API;
 * no active network gives false.
 */
package com.example.app_delivery_mvvm.common.utils

import android.content.Context
import android.net.ConnectivityManager

class NetworkRepository(private val context: Context) {
    @Suppress("DEPRECATION")
    fun isOnline(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
