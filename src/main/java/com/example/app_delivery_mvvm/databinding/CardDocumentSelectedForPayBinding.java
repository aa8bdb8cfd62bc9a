package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_delivery_mvvm.R;

/**
 * Holds the views of card_document_selected_for_pay. rootView and cardContent hold the same
 * CardView object.
 */
public final class CardDocumentSelectedForPayBinding implements ViewBinding {
    @NonNull
    public final CardView cardContent;
    @NonNull
    public final CheckBox checkPay;
    @NonNull
    public final ImageView ivUpload;
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvDateDocument;
    @NonNull
    public final TextView tvDateExpiration;
    @NonNull
    public final TextView tvInvoiceCode;

    private CardDocumentSelectedForPayBinding(@NonNull CardView cardView, @NonNull CardView cardView2, @NonNull CheckBox checkBox, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = cardView;
        this.cardContent = cardView2;
        this.checkPay = checkBox;
        this.ivUpload = imageView;
        this.tvAmount = textView;
        this.tvBalance = textView2;
        this.tvDateDocument = textView3;
        this.tvDateExpiration = textView4;
        this.tvInvoiceCode = textView5;
    }

    @NonNull
    public static CardDocumentSelectedForPayBinding bind(@NonNull View view) {
        // The cast runs before any lookup. A root that is not a CardView fails with
        // ClassCastException instead of the missing-view message.
        CardView cardView = (CardView) view;
        // id tracks the lookup in progress, so the thrown message names the first missing child.
        int id = R.id.checkPay;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkPay);
        if (checkBox != null) {
            id = R.id.ivUpload;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivUpload);
            if (imageView != null) {
                id = R.id.tvAmount;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAmount);
                if (textView != null) {
                    id = R.id.tvBalance;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBalance);
                    if (textView2 != null) {
                        id = R.id.tvDateDocument;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDateDocument);
                        if (textView3 != null) {
                            id = R.id.tvDateExpiration;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDateExpiration);
                            if (textView4 != null) {
                                id = R.id.tvInvoiceCode;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvInvoiceCode);
                                if (textView5 != null) {
                                    // The root is passed twice, once as rootView and once as
                                    // cardContent.
                                    return new CardDocumentSelectedForPayBinding(cardView, cardView, checkBox, imageView, textView, textView2, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, with id still set to that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CardDocumentSelectedForPayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardDocumentSelectedForPayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so parent layout params still apply. Attaching happens below, and
        // only on request.
        View viewInflate = layoutInflater.inflate(R.layout.card_document_selected_for_pay, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup whenever attachToParent is true, or this throws
            // NullPointerException.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
