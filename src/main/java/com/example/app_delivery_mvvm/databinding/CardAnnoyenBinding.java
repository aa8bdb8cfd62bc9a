/*
 * Binds the card_annoyen layout: a CardView root holding three TextViews for the invoice count,
 * the package count and the total. bind looks up each child by id and throws if one is absent.
 * Both inflate overloads end in bind, so every instance has all three views set. Callers write
 * text into the public fields and add getRoot to the screen.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_delivery_mvvm.R;

/**
 * Holds the views of card_annoyen, the client's package and invoice counts and total.
 */
public final class CardAnnoyenBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView tvInvoiceCount;
    @NonNull
    public final TextView tvPackageCount;
    @NonNull
    public final TextView tvTotal;

    private CardAnnoyenBinding(@NonNull CardView rootView, @NonNull TextView tvInvoiceCount, @NonNull TextView tvPackageCount, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.tvInvoiceCount = tvInvoiceCount;
        this.tvPackageCount = tvPackageCount;
        this.tvTotal = tvTotal;
    }

    @NonNull
    public static CardAnnoyenBinding bind(@NonNull View view) {
        // id tracks the view being looked up, so the message names the first missing child. For
        // example, it names R.id.tvPackageCount when tvInvoiceCount exists but tvPackageCount does
        // not.
        int id = R.id.tvInvoiceCount;
        TextView tvInvoiceCount = ViewBindings.findChildViewById(view, R.id.tvInvoiceCount);
        if (tvInvoiceCount != null) {
            id = R.id.tvPackageCount;
            TextView tvPackageCount = ViewBindings.findChildViewById(view, R.id.tvPackageCount);
            if (tvPackageCount != null) {
                id = R.id.tvTotal;
                TextView tvTotal = ViewBindings.findChildViewById(view, R.id.tvTotal);
                if (tvTotal != null) {
                    // The cast throws ClassCastException if the view passed in is not a CardView.
                    return new CardAnnoyenBinding((CardView) view, tvInvoiceCount, tvPackageCount, tvTotal);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CardAnnoyenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardAnnoyenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gives the root the parent's layout
        // params without adding it. The root is added by hand below, so viewGroup must be non-null
        // whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.card_annoyen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
