package com.example.app_delivery_mvvm.common.utils

/** Remembers which controls have a flow running, so a repeated tap is ignored until it ends. */
class ButtonClickManager {
    private val processing = mutableMapOf<Int, Boolean>()

    fun isProcessing(id: Int): Boolean = processing[id] == true

    fun setProcessing(id: Int, value: Boolean) {
        processing[id] = value
    }
}
