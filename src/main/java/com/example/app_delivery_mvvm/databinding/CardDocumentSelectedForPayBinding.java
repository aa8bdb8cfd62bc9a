/*
 * Binds the card_document_selected_for_pay layout, whose root is itself a CardView, to typed view
 * fields. inflate creates the layout and passes its root to bind. bind checks seven required
 * children in a fixed order and either builds the binding or throws with the resource name of the
 * first one missing.
 */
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

public final class CardDocumentSelectedForPayBinding implements ViewBinding {
    @NonNull
    public final CardView cardContent;
    @NonNull
    public final CheckBox checkPay;
    @NonNull
    public final ImageView ivUpload;
    /**
     * Same object as cardContent: bind passes the root for both, so the card and the root are one
     * view.
     */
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

    private CardDocumentSelectedForPayBinding(@NonNull CardView rootView, @NonNull CardView cardContent, @NonNull CheckBox checkPay, @NonNull ImageView ivUpload, @NonNull TextView tvAmount, @NonNull TextView tvBalance, @NonNull TextView tvDateDocument, @NonNull TextView tvDateExpiration, @NonNull TextView tvInvoiceCode) {
        this.rootView = rootView;
        this.cardContent = cardContent;
        this.checkPay = checkPay;
        this.ivUpload = ivUpload;
        this.tvAmount = tvAmount;
        this.tvBalance = tvBalance;
        this.tvDateDocument = tvDateDocument;
        this.tvDateExpiration = tvDateExpiration;
        this.tvInvoiceCode = tvInvoiceCode;
    }

    @NonNull
    public static CardDocumentSelectedForPayBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a CardView fails with
        // ClassCastException before the missing-view check is reached.
        CardView cardContent = (CardView) view;
        // id tracks the lookup in progress; it is overwritten just before each findChildViewById
        // so the error message names the view that was absent.
        int id = R.id.checkPay;
        CheckBox checkPay = ViewBindings.findChildViewById(view, R.id.checkPay);
        if (checkPay != null) {
            id = R.id.ivUpload;
            ImageView ivUpload = ViewBindings.findChildViewById(view, R.id.ivUpload);
            if (ivUpload != null) {
                id = R.id.tvAmount;
                TextView tvAmount = ViewBindings.findChildViewById(view, R.id.tvAmount);
                if (tvAmount != null) {
                    id = R.id.tvBalance;
                    TextView tvBalance = ViewBindings.findChildViewById(view, R.id.tvBalance);
                    if (tvBalance != null) {
                        id = R.id.tvDateDocument;
                        TextView tvDateDocument = ViewBindings.findChildViewById(view, R.id.tvDateDocument);
                        if (tvDateDocument != null) {
                            id = R.id.tvDateExpiration;
                            TextView tvDateExpiration = ViewBindings.findChildViewById(view, R.id.tvDateExpiration);
                            if (tvDateExpiration != null) {
                                id = R.id.tvInvoiceCode;
                                TextView tvInvoiceCode = ViewBindings.findChildViewById(view, R.id.tvInvoiceCode);
                                if (tvInvoiceCode != null) {
                                    return new CardDocumentSelectedForPayBinding(cardContent, cardContent, checkPay, ivUpload, tvAmount, tvBalance, tvDateDocument, tvDateExpiration, tvInvoiceCode);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: checkPay, ivUpload, tvAmount and tvBalance are found and tvDateDocument is
        // null; id is R.id.tvDateDocument and the exception names it. Only the first missing view
        // is reported, even if later ones are absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CardDocumentSelectedForPayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardDocumentSelectedForPayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the view returned is the card itself rather than the
        // parent; attaching, when requested, is done by addView and needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.card_document_selected_for_pay, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
