/*
 * Keeps a busy flag per integer id; an id that was never set counts as not processing.
 */
package com.example.app_delivery_mvvm.common.utils

class ButtonClickManager {
    private val processing = mutableMapOf<Int, Boolean>()

    fun isProcessing(id: Int): Boolean = processing[id] == true

    fun setProcessing(id: Int, value: Boolean) {
        processing[id] = value
    }
}
