/*
 * Lists clients by trimmed name with their coordinates as the detail line. Tapping a row resolves
 * the client from the holder when the tap happens and passes it to onSelect, doing nothing if
 * itemAt gives null.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain

class ClientLocationAdapter(
    private val onSelect: (ClientDomain) -> Unit
) : LineAdapter<ClientDomain, ClientLocationAdapter.ClientLocationViewHolder>() {

    class ClientLocationViewHolder(parent: ViewGroup) : LineViewHolder(parent)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ClientLocationViewHolder(parent)

    override fun onBindViewHolder(holder: ClientLocationViewHolder, position: Int) {
        val client = items[position]
        holder.title.text = client.clieNombre.trim()
        /**
         * Default coordinates show as "0.0, 0.0"; other values print through Double's toString,
         * e.g. "-12.05, -77.04".
         */
        holder.detail.text = "${client.latitud}, ${client.longitud}"
        holder.itemView.setOnClickListener(AdapterViewClickListener(holder, this, 1))
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: ClientLocationViewHolder, adapter: ClientLocationAdapter, view: View) {
            adapter.itemAt(holder)?.let(adapter.onSelect)
        }
    }
}
