/*
 * Holds typed references to the views of the activity_client_list_order layout, with its two
 * included layouts held by their own binding classes. inflate builds the layout and passes it to
 * bind. bind looks up each required view by id and fails with the id of the first one missing.
 * getRoot returns the CoordinatorLayout root.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_delivery_mvvm.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of activity_client_list_order, with the bindings of its two included layouts.
 */
public final class ActivityClientListOrderBinding implements ViewBinding {
    /**
     * Each included layout is held as its own binding, so its child views are reached through it.
     */
    @NonNull
    public final LayoutButtomsBinding buttoms;
    @NonNull
    public final CardAnnoyenBinding cardAnnoyen;
    @NonNull
    public final RecyclerView invoiceRView;
    @NonNull
    public final NestedScrollView nestedContent;
    @NonNull
    public final ProgressBar progressIndicator;
    /**
     * Private and reached through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityClientListOrderBinding(@NonNull CoordinatorLayout rootView, @NonNull LayoutButtomsBinding buttoms, @NonNull CardAnnoyenBinding cardAnnoyen, @NonNull RecyclerView invoiceRView, @NonNull NestedScrollView nestedContent, @NonNull ProgressBar progressIndicator, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttoms = buttoms;
        this.cardAnnoyen = cardAnnoyen;
        this.invoiceRView = invoiceRView;
        this.nestedContent = nestedContent;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
    }

    /**
     * Each lookup sets id first, so when a lookup fails, the exception names that view: a missing
     * toolbar puts the toolbar's resource name in the message. Lookups run in a fixed order and
     * stop at the first missing view.
     */
    @NonNull
    public static ActivityClientListOrderBinding bind(@NonNull View view) {
        // An included layout is found by its include id and bound with its own binding.
        int id = R.id.buttoms;
        View buttomsView = ViewBindings.findChildViewById(view, R.id.buttoms);
        if (buttomsView != null) {
            LayoutButtomsBinding buttoms = LayoutButtomsBinding.bind(buttomsView);
            id = R.id.cardAnnoyen;
            View cardAnnoyenView = ViewBindings.findChildViewById(view, R.id.cardAnnoyen);
            if (cardAnnoyenView != null) {
                CardAnnoyenBinding cardAnnoyen = CardAnnoyenBinding.bind(cardAnnoyenView);
                id = R.id.invoiceRView;
                RecyclerView invoiceRView = ViewBindings.findChildViewById(view, R.id.invoiceRView);
                if (invoiceRView != null) {
                    id = R.id.nestedContent;
                    NestedScrollView nestedContent = ViewBindings.findChildViewById(view, R.id.nestedContent);
                    if (nestedContent != null) {
                        id = R.id.progressIndicator;
                        ProgressBar progressIndicator = ViewBindings.findChildViewById(view, R.id.progressIndicator);
                        if (progressIndicator != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                // The view passed in must be a CoordinatorLayout, or the cast
                                // throws ClassCastException.
                                return new ActivityClientListOrderBinding((CoordinatorLayout) view, buttoms, cardAnnoyen, invoiceRView, nestedContent, progressIndicator, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id holds the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityClientListOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and not attached; the caller decides where the root goes.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityClientListOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup lets the root take that parent's layout parameters. The root
        // is added by hand below only when attachToParent is true, and then viewGroup must not be
        // null.
        View root = layoutInflater.inflate(R.layout.activity_client_list_order, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
