/*
 * A shared base for simple lists. LineViewHolder inflates item_line and exposes its title and
 * detail text views. LineAdapter holds the item list, replaces it wholesale and maps a holder back
 * to its item.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.R

open class LineViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_line, parent, false)
) {
    val title: TextView = itemView.findViewById(R.id.tvLineTitle)
    val detail: TextView = itemView.findViewById(R.id.tvLineDetail)
}

abstract class LineAdapter<T, H : LineViewHolder>(
    protected var items: List<T> = emptyList()
) : RecyclerView.Adapter<H>() {

    @SuppressLint("NotifyDataSetChanged")
    fun set(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Returns null when the holder's position is NO_POSITION (-1) or past the end of the list.
     */
    fun itemAt(holder: RecyclerView.ViewHolder): T? = items.getOrNull(holder.bindingAdapterPosition)
}
