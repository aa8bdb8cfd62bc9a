package com.example.app_delivery_mvvm.ui.adapter;

import android.widget.CompoundButton;

import com.example.app_delivery_mvvm.Data.model.liquidationModel.LiquidationInfoModel;
import com.google.android.material.chip.Chip;

/**
 * OnCheckedChangeListener that forwards the change to a static handler chosen by {@code mode}.
 * Mode 0: WarningLiquidationAdapter (LiquidationInfoModel); any other mode: Chip.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final int mode;
    private final Object model;

    public CheckedChangeListener(Object model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // In mode 0, model must be a LiquidationInfoModel; otherwise it must be a Chip. The
        // callback also fires on programmatic setChecked calls, not only on user taps.
        switch (mode) {
            case 0: WarningLiquidationAdapter.onItemCheckedChanged((LiquidationInfoModel) model, buttonView, isChecked); break;
            default: ((Chip) model).setChecked(isChecked); break;
        }
    }
}
