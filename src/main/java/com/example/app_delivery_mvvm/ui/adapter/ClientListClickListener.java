/*
 * Gives the client list two click paths from one class. The constructor fixes the holder, its
 * adapter and a mode. onClick passes all three, plus the view, to ClientListAdapter's primary or
 * secondary static handler.
 */
package com.example.app_delivery_mvvm.ui.adapter;

import android.view.View;

/**
 * View.OnClickListener for {@link ClientListAdapter.ClientListViewHolder} items.
 * Mode 0: item click
 * Any other mode: secondary item click
 */
public final class ClientListClickListener implements View.OnClickListener {

    private final int mode;
    private final ClientListAdapter.ClientListViewHolder holder;
    private final ClientListAdapter adapter;

    public ClientListClickListener(
            ClientListAdapter.ClientListViewHolder holder,
            ClientListAdapter adapter,
            int mode) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Only mode 0 gets the primary handler; 1, -1 or any other value goes to
        // onItemSecondaryClick.
        switch (mode) {
            case 0: ClientListAdapter.onItemClick(this.holder, this.adapter, v); break;
            default:
                ClientListAdapter.onItemSecondaryClick(this.holder, this.adapter, v);
                break;
        }
    }
}
