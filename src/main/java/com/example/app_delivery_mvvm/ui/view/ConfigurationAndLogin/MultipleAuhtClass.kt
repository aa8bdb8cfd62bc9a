/*
 * Holds one list entry: an id, a name, an optional icon and a mutable selection flag.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin

import android.graphics.drawable.Drawable

data class MultipleAuhtClass (
    val id: Int,
    val name: String,
    val icon: Drawable?,
    var isSelected: Boolean = false
)
