/*
 * Lists route clients with their code, trimmed name and whether their visit is open. The tapped
 * client goes to onSelect.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain

class RouteListAdapter(
    private val onSelect: (ClientDomain) -> Unit
) : LineAdapter<ClientDomain, RouteListAdapter.RouteListViewHolder>() {

    class RouteListViewHolder(parent: ViewGroup) : LineViewHolder(parent)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RouteListViewHolder(parent)

    override fun onBindViewHolder(holder: RouteListViewHolder, position: Int) {
        val client = items[position]
        holder.title.text = "${client.clieCodigo} - ${client.clieNombre.trim()}"
        /**
         * visitClient only changes the label here; taps go through whether the visit is open or
         * closed.
         */
        holder.detail.text = if (client.visitClient) "Visita abierta" else "Visita cerrada"
        holder.itemView.setOnClickListener(AdapterViewClickListener(holder, this, 13))
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: RouteListViewHolder, adapter: RouteListAdapter, view: View) {
            // Holders without a current position resolve to null and are ignored.
            adapter.itemAt(holder)?.let(adapter.onSelect)
        }
    }
}
