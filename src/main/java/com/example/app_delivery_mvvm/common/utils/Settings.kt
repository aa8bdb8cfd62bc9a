package com.example.app_delivery_mvvm.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.example.app_delivery_mvvm.Data.LiquidationRepository

/** The app's settings: the server's address, the user's PIN (hashed) and the company the device works for. */
fun Context.settings(): SharedPreferences =
    getSharedPreferences(LiquidationRepository.PREFERENCES, Context.MODE_PRIVATE)

const val PIN = "pin"
const val COMPANY = "company"
