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
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityClientListOrderBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull LayoutButtomsBinding layoutButtomsBinding, @NonNull CardAnnoyenBinding cardAnnoyenBinding, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar, @NonNull MaterialToolbar materialToolbar) {
        this.rootView = coordinatorLayout;
        this.buttoms = layoutButtomsBinding;
        this.cardAnnoyen = cardAnnoyenBinding;
        this.invoiceRView = recyclerView;
        this.nestedContent = nestedScrollView;
        this.progressIndicator = progressBar;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public static ActivityClientListOrderBinding bind(@NonNull View view) {
        // An included layout is found by its include id and bound with its own binding.
        int id = R.id.buttoms;
        View buttomsView = ViewBindings.findChildViewById(view, R.id.buttoms);
        if (buttomsView != null) {
            LayoutButtomsBinding layoutButtomsBinding = LayoutButtomsBinding.bind(buttomsView);
            id = R.id.cardAnnoyen;
            View cardAnnoyenView = ViewBindings.findChildViewById(view, R.id.cardAnnoyen);
            if (cardAnnoyenView != null) {
                CardAnnoyenBinding cardAnnoyenBinding = CardAnnoyenBinding.bind(cardAnnoyenView);
                id = R.id.invoiceRView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.invoiceRView);
                if (recyclerView != null) {
                    id = R.id.nestedContent;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedContent);
                    if (nestedScrollView != null) {
                        id = R.id.progressIndicator;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressIndicator);
                        if (progressBar != null) {
                            id = R.id.toolbar;
                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (materialToolbar != null) {
                                return new ActivityClientListOrderBinding((CoordinatorLayout) view, layoutButtomsBinding, cardAnnoyenBinding, recyclerView, nestedScrollView, progressBar, materialToolbar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityClientListOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityClientListOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.activity_client_list_order, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
