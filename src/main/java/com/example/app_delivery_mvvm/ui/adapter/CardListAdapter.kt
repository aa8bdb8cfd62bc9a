/*
 * Lists options by name, and tapping a row passes that option to the OnOptionClickListener. The
 * click listener carries the holder and the adapter, not the item. onItemClick therefore looks the
 * item up through itemAt when the tap happens, and a null result calls nothing.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ItemOptionDomain
import com.example.app_delivery_mvvm.ui.view.viewsRoute.OnOptionClickListener

class CardListAdapter(
    options: List<ItemOptionDomain>,
    private val listener: OnOptionClickListener
) : LineAdapter<ItemOptionDomain, CardListAdapter.CardListViewHolder>(options) {

    class CardListViewHolder(parent: ViewGroup) : LineViewHolder(parent)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardListViewHolder(parent)

    override fun onBindViewHolder(holder: CardListViewHolder, position: Int) {
        holder.title.text = items[position].name
        holder.itemView.setOnClickListener(AdapterViewClickListener(holder, this, 0))
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: CardListViewHolder, adapter: CardListAdapter, view: View) {
            adapter.itemAt(holder)?.let(adapter.listener::onOptionClick)
        }
    }
}
