package com.example.app_delivery_mvvm.ui.adapter;

import android.view.View;

import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain;

/**
 * OnLongClickListener that forwards the long click to a static handler chosen by {@code mode}.
 * Mode 0: (ClientListViewHolder, ClientListAdapter)
 * Any other mode: (ListDocumentAdapter, InvoiceDomain)
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    private final int mode;
    private final Object target;
    private final Object item;

    public ItemLongClickListener(Object target, Object item, int mode) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        // The handler's boolean goes back to the framework, where true marks the long click as
        // consumed. Non-zero modes expect a ListDocumentAdapter target and an InvoiceDomain item.
        switch (mode) {
            case 0: return ClientListAdapter.onItemLongClick((ClientListAdapter.ClientListViewHolder) target, (ClientListAdapter) item, v);
            default: return ListDocumentAdapter.onItemLongClick((ListDocumentAdapter) target, (InvoiceDomain) item, v);
        }
    }
}
