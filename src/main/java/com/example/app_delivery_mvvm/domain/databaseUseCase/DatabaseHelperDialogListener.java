package com.example.app_delivery_mvvm.domain.databaseUseCase;

import android.content.DialogInterface;

import com.example.app_delivery_mvvm.ui.view.verticalMenuView.SincronizeActivity;

import java.util.List;

/**
 * DialogInterface.OnClickListener that forwards the click to a static handler chosen by {@code mode}.
 *
 * <p>mode 0: (DatabaseManagerHelper, String query)
 * <p>any other mode: (SincronizeActivity, List filteredList)
 */
public final class DatabaseHelperDialogListener implements DialogInterface.OnClickListener {

    private final int mode;
    private final Object owner;
    private final Object argument;

    /**
     * The fields are stored unchecked. If owner or argument does not match the mode, the cast
     * fails only when the dialog button is clicked, as a ClassCastException.
     */
    public DatabaseHelperDialogListener(Object owner, Object argument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only mode 0 takes the query path. Every other value, including negatives, expects a
        // SincronizeActivity owner and a List argument.
        switch (mode) {
            case 0: DatabaseManagerHelper.onQueryDialogClick((DatabaseManagerHelper) owner, (String) argument, dialog, which); break;
            default: SincronizeActivity.onFilteredListDialogClick((SincronizeActivity) owner, (List) argument, dialog, which); break;
        }
    }
}
