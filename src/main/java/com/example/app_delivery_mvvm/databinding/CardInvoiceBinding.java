package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_delivery_mvvm.R;

/**
 * Holds the views of card_invoice. cardDocuments is the root CardView itself, not a separate
 * child, so it and rootView are always the same object.
 */
public final class CardInvoiceBinding implements ViewBinding {
    @NonNull
    public final CardView cardDocuments;
    @NonNull
    public final View indicatorInvoice;
    @NonNull
    public final LinearLayout layoutCobrar;
    @NonNull
    public final LinearLayout layoutEntregar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView titleDoc;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvDateDoc;
    @NonNull
    public final TextView tvInitBalance;
    @NonNull
    public final TextView tvLiq;
    @NonNull
    public final TextView tvMonto;
    @NonNull
    public final TextView tvTypeDoc;

    private CardInvoiceBinding(@NonNull CardView cardView, @NonNull CardView cardView2, @NonNull View view, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
        this.rootView = cardView;
        this.cardDocuments = cardView2;
        this.indicatorInvoice = view;
        this.layoutCobrar = linearLayout;
        this.layoutEntregar = linearLayout2;
        this.progressBar = progressBar;
        this.titleDoc = textView;
        this.tvBalance = textView2;
        this.tvDateDoc = textView3;
        this.tvInitBalance = textView4;
        this.tvLiq = textView5;
        this.tvMonto = textView6;
        this.tvTypeDoc = textView7;
    }

    @NonNull
    public static CardInvoiceBinding bind(@NonNull View view) {
        // The cast comes before any lookup. A root of another type throws ClassCastException
        // before any child is checked.
        CardView cardView = (CardView) view;
        // id is reassigned ahead of each lookup, so the exception names the first child that is
        // missing, in declaration order.
        int id = R.id.indicatorInvoice;
        // No cast is applied here, so any view type under this ID is accepted as indicatorInvoice.
        View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.indicatorInvoice);
        if (viewFindChildViewById != null) {
            id = R.id.layout_cobrar;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_cobrar);
            if (linearLayout != null) {
                id = R.id.layout_entregar;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_entregar);
                if (linearLayout2 != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.titleDoc;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleDoc);
                        if (textView != null) {
                            id = R.id.tvBalance;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBalance);
                            if (textView2 != null) {
                                id = R.id.tvDateDoc;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDateDoc);
                                if (textView3 != null) {
                                    id = R.id.tvInitBalance;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvInitBalance);
                                    if (textView4 != null) {
                                        id = R.id.tvLiq;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvLiq);
                                        if (textView5 != null) {
                                            id = R.id.tvMonto;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvMonto);
                                            if (textView6 != null) {
                                                id = R.id.tvTypeDoc;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTypeDoc);
                                                if (textView7 != null) {
                                                    // All eleven children were found. The root is passed
                                                    // both as rootView and as cardDocuments.
                                                    return new CardInvoiceBinding(cardView, cardView, viewFindChildViewById, linearLayout, linearLayout2, progressBar, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached through a null lookup. getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CardInvoiceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attachment, so the root gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardInvoiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach false so the root picks up layout params from viewGroup without
        // being added to it yet.
        View viewInflate = layoutInflater.inflate(R.layout.card_invoice, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, viewGroup must not be null or this throws
            // NullPointerException.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
