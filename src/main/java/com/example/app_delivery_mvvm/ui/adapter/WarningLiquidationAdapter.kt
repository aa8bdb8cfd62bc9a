/*
 * Lists liquidations, each row with a check box added in code. Checking writes straight into the
 * model's check flag, while a row tap passes the liquidation to onSelect.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import com.example.app_delivery_mvvm.Data.model.liquidationModel.LiquidationInfoModel

/** Liquidations to acknowledge with a check; a tap hands the liquidation on. */
class WarningLiquidationAdapter(
    private val onSelect: (LiquidationInfoModel) -> Unit
) : LineAdapter<LiquidationInfoModel, WarningLiquidationAdapter.WarningViewHolder>() {

    class WarningViewHolder(parent: ViewGroup) : LineViewHolder(parent) {
        /**
         * Appended to the inflated line layout, so the layout root has to be a ViewGroup.
         */
        val check = CheckBox(parent.context).also { (itemView as ViewGroup).addView(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WarningViewHolder(parent)

    override fun onBindViewHolder(holder: WarningViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = "Liquidación ${item.idLiquidacion}"
        holder.detail.text = item.descripcion
        // Clears the old listener first. Otherwise setting isChecked on a recycled box would fire
        // it and write this row's value into the previous row's model.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = item.check
        holder.check.setOnCheckedChangeListener(CheckedChangeListener(item, 0))
        holder.itemView.setOnClickListener(AdapterViewClickListener(holder, this, 14))
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: WarningViewHolder, adapter: WarningLiquidationAdapter, view: View) {
            adapter.itemAt(holder)?.let(adapter.onSelect)
        }

        @JvmStatic
        fun onItemCheckedChanged(model: LiquidationInfoModel, button: CompoundButton, isChecked: Boolean) {
            // Mutates the model in place with no notification, since the box already shows the new
            // state.
            model.check = isChecked
        }
    }
}
