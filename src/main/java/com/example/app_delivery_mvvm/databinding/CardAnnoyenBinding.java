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

    private CardAnnoyenBinding(@NonNull CardView cardView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = cardView;
        this.tvInvoiceCount = textView;
        this.tvPackageCount = textView2;
        this.tvTotal = textView3;
    }

    @NonNull
    public static CardAnnoyenBinding bind(@NonNull View view) {
        int id = R.id.tvInvoiceCount;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvInvoiceCount);
        if (textView != null) {
            id = R.id.tvPackageCount;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPackageCount);
            if (textView2 != null) {
                id = R.id.tvTotal;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTotal);
                if (textView3 != null) {
                    return new CardAnnoyenBinding((CardView) view, textView, textView2, textView3);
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
        View viewInflate = layoutInflater.inflate(R.layout.card_annoyen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
