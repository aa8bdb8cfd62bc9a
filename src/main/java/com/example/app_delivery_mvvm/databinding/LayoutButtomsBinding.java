/*
 * Binds the layout_buttoms layout: a FrameLayout root with a LinearLayout that holds a left and a
 * right MaterialButton. bind resolves the three children in order and throws a
 * NullPointerException naming the first missing id. Both inflate overloads end in bind, so an
 * instance exists only when every child was found. Screens reach the buttons through the public
 * fields and attach the root from getRoot.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_delivery_mvvm.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of layout_buttoms, the visit's two action buttons.
 */
public final class LayoutButtomsBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnLeft;
    @NonNull
    public final MaterialButton btnRight;
    @NonNull
    public final LinearLayout contentButtoms;
    @NonNull
    private final FrameLayout rootView;

    private LayoutButtomsBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnLeft, @NonNull MaterialButton btnRight, @NonNull LinearLayout contentButtoms) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.contentButtoms = contentButtoms;
    }

    @NonNull
    public static LayoutButtomsBinding bind(@NonNull View view) {
        // id names the view being looked up, so the exception names the first one missing.
        int id = R.id.btnLeft;
        MaterialButton btnLeft = ViewBindings.findChildViewById(view, R.id.btnLeft);
        if (btnLeft != null) {
            id = R.id.btnRight;
            MaterialButton btnRight = ViewBindings.findChildViewById(view, R.id.btnRight);
            if (btnRight != null) {
                id = R.id.contentButtoms;
                LinearLayout contentButtoms = ViewBindings.findChildViewById(view, R.id.contentButtoms);
                if (contentButtoms != null) {
                    // The cast requires the root to be a FrameLayout; any other root type throws
                    // ClassCastException here.
                    return new LayoutButtomsBinding((FrameLayout) view, btnLeft, btnRight, contentButtoms);
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the stored id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutButtomsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutButtomsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. Attaching is done by
        // addView, which needs a non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.layout_buttoms, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
