/*
 * Binds each client to a row: the title is the code and the trimmed name, and the detail line is
 * the company code. A row tap, a detail tap and a long press each go through a static handler. The
 * handler resolves the client from the holder via itemAt at event time and passes it to onSelect,
 * onSecondary or onLongSelect.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain

/** Clients: a tap, a tap on the detail line and a long press each hand the client on. */
class ClientListAdapter(
    private val onSelect: (ClientDomain) -> Unit,
    private val onSecondary: (ClientDomain) -> Unit,
    private val onLongSelect: (ClientDomain) -> Unit
) : LineAdapter<ClientDomain, ClientListAdapter.ClientListViewHolder>() {

    class ClientListViewHolder(parent: ViewGroup) : LineViewHolder(parent)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ClientListViewHolder(parent)

    override fun onBindViewHolder(holder: ClientListViewHolder, position: Int) {
        val client = items[position]
        /**
         * For clieCodigo "C01" and clieNombre " Ana ", the title reads "C01 - Ana".
         */
        holder.title.text = "${client.clieCodigo} - ${client.clieNombre.trim()}"
        holder.detail.text = client.ciaCodigo
        holder.itemView.setOnClickListener(ClientListClickListener(holder, this, 0))
        /**
         * The detail view gets its own listener, so a tap on it is handled apart from the row tap.
         */
        holder.detail.setOnClickListener(ClientListClickListener(holder, this, 1))
        holder.itemView.setOnLongClickListener(ItemLongClickListener(holder, this, 0))
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: ClientListViewHolder, adapter: ClientListAdapter, view: View) {
            adapter.itemAt(holder)?.let(adapter.onSelect)
        }

        @JvmStatic
        fun onItemSecondaryClick(holder: ClientListViewHolder, adapter: ClientListAdapter, view: View) {
            adapter.itemAt(holder)?.let(adapter.onSecondary)
        }

        @JvmStatic
        fun onItemLongClick(holder: ClientListViewHolder, adapter: ClientListAdapter, view: View): Boolean {
            // Returns false when no client is found, so the long press is not consumed; otherwise
            // it returns true.
            val client = adapter.itemAt(holder) ?: return false
            adapter.onLongSelect(client)
            return true
        }
    }
}
