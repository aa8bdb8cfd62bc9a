/*
 * Lists MultipleAuhtClass entries with their name and icon and highlights the selected one. A tap
 * makes the tapped entry the selected one before passing it to onSelect.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.MultipleAuhtClass

class MultipleAuthAdapter(
    methods: List<MultipleAuhtClass>,
    private val onSelect: (MultipleAuhtClass) -> Unit
) : LineAdapter<MultipleAuhtClass, LineViewHolder>(methods) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LineViewHolder(parent)

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.name
        holder.title.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null)
        holder.itemView.setBackgroundColor(if (item.isSelected) Color.parseColor("#BBDEFB") else Color.TRANSPARENT)
        // The listener captures the item rather than the holder, so the tap acts on the object
        // bound here.
        holder.itemView.setOnClickListener(AdapterViewClickListener(this, item, 7))
    }

    fun selected(): MultipleAuhtClass? = items.firstOrNull { it.isSelected }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: MultipleAuthAdapter, item: MultipleAuhtClass, view: View) {
            // Compares by identity, so only the tapped instance stays selected. Every row is
            // redrawn because any of them may lose the highlight.
            adapter.items.forEach { it.isSelected = it === item }
            adapter.notifyDataSetChanged()
            adapter.onSelect(item)
        }
    }
}
