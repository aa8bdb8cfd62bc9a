/*
 * Binds a click to one list row by capturing the adapter, the row's item and its position when the
 * listener is created. onClick hands all three, plus the clicked view, to
 * HistoryAdapter.onDocumentClick or to ReasonReturnProductAdapter.onItemClick, depending on mode.
 */
package com.example.app_delivery_mvvm.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain;

/**
 * View.OnClickListener for adapter items that also carry their position.
 *
 * <ul>
 *   <li>mode 0: (HistoryAdapter, HistoryDocumentDomain, position)
 *   <li>any other mode: (ReasonReturnProductAdapter, InvoiceDetailDomain, position)
 * </ul>
 */
public final class HistoryItemClickListener implements View.OnClickListener {

    private final int mode;
    private final RecyclerView.Adapter<?> adapter;
    private final Object item;
    /**
     * Captured once, so if rows are inserted or removed without rebinding, the handler receives
     * the position the row had when this listener was built.
     */
    private final int position;

    public HistoryItemClickListener(
            RecyclerView.Adapter<?> adapter,
            Object item,
            int position,
            int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                HistoryAdapter.onDocumentClick((HistoryAdapter) this.adapter, (HistoryDocumentDomain) this.item, this.position, v); break;

            default:
                ReasonReturnProductAdapter.onItemClick((ReasonReturnProductAdapter) this.adapter, (InvoiceDetailDomain) this.item, this.position, v); break;
        }
    }
}
