/*
 * Binds the card_invoice layout, a CardView root holding eleven required children, to typed fields
 * for reuse without repeated lookups. inflate builds the view tree and passes its root to bind,
 * which searches the children in a fixed sequence and stops at the first ID not found, throwing
 * NullPointerException with that ID's resource name. On success the root doubles as cardDocuments,
 * and all fields are final.
 */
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

public final class CardInvoiceBinding implements ViewBinding {
    @NonNull
    public final CardView cardDocuments;
    /**
     * Typed only as View, so callers get just the base View API on it without casting.
     */
    @NonNull
    public final View indicatorInvoice;
    @NonNull
    public final LinearLayout layoutCobrar;
    @NonNull
    public final LinearLayout layoutEntregar;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Returned by getRoot; holds the same object as cardDocuments.
     */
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

    /**
     * Private: instances are created only by bind after every lookup succeeded, so no field is
     * ever null.
     */
    private CardInvoiceBinding(@NonNull CardView rootView, @NonNull CardView cardDocuments, @NonNull View indicatorInvoice, @NonNull LinearLayout layoutCobrar, @NonNull LinearLayout layoutEntregar, @NonNull ProgressBar progressBar, @NonNull TextView titleDoc, @NonNull TextView tvBalance, @NonNull TextView tvDateDoc, @NonNull TextView tvInitBalance, @NonNull TextView tvLiq, @NonNull TextView tvMonto, @NonNull TextView tvTypeDoc) {
        this.rootView = rootView;
        this.cardDocuments = cardDocuments;
        this.indicatorInvoice = indicatorInvoice;
        this.layoutCobrar = layoutCobrar;
        this.layoutEntregar = layoutEntregar;
        this.progressBar = progressBar;
        this.titleDoc = titleDoc;
        this.tvBalance = tvBalance;
        this.tvDateDoc = tvDateDoc;
        this.tvInitBalance = tvInitBalance;
        this.tvLiq = tvLiq;
        this.tvMonto = tvMonto;
        this.tvTypeDoc = tvTypeDoc;
    }

    @NonNull
    public static CardInvoiceBinding bind(@NonNull View view) {
        // Cast before any lookup: a root that is not a CardView throws ClassCastException
        // immediately, before any child is checked.
        CardView cardDocuments = (CardView) view;
        // id is reassigned ahead of each lookup so that, at the throw, it names the lookup that
        // returned null.
        int id = R.id.indicatorInvoice;
        // Declared as View, so any view type under this ID is accepted as indicatorInvoice.
        View indicatorInvoice = ViewBindings.findChildViewById(view, R.id.indicatorInvoice);
        if (indicatorInvoice != null) {
            // Lookups use IDs such as R.id.layout_cobrar while the fields use camel case; only the
            // ID has to match the layout.
            id = R.id.layout_cobrar;
            LinearLayout layoutCobrar = ViewBindings.findChildViewById(view, R.id.layout_cobrar);
            if (layoutCobrar != null) {
                id = R.id.layout_entregar;
                LinearLayout layoutEntregar = ViewBindings.findChildViewById(view, R.id.layout_entregar);
                if (layoutEntregar != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.titleDoc;
                        TextView titleDoc = ViewBindings.findChildViewById(view, R.id.titleDoc);
                        if (titleDoc != null) {
                            id = R.id.tvBalance;
                            TextView tvBalance = ViewBindings.findChildViewById(view, R.id.tvBalance);
                            if (tvBalance != null) {
                                id = R.id.tvDateDoc;
                                TextView tvDateDoc = ViewBindings.findChildViewById(view, R.id.tvDateDoc);
                                if (tvDateDoc != null) {
                                    id = R.id.tvInitBalance;
                                    TextView tvInitBalance = ViewBindings.findChildViewById(view, R.id.tvInitBalance);
                                    if (tvInitBalance != null) {
                                        id = R.id.tvLiq;
                                        TextView tvLiq = ViewBindings.findChildViewById(view, R.id.tvLiq);
                                        if (tvLiq != null) {
                                            id = R.id.tvMonto;
                                            TextView tvMonto = ViewBindings.findChildViewById(view, R.id.tvMonto);
                                            if (tvMonto != null) {
                                                id = R.id.tvTypeDoc;
                                                TextView tvTypeDoc = ViewBindings.findChildViewById(view, R.id.tvTypeDoc);
                                                if (tvTypeDoc != null) {
                                                    // All eleven lookups have succeeded here;
                                                    // cardDocuments is passed both as the root and as
                                                    // the card field.
                                                    return new CardInvoiceBinding(cardDocuments, cardDocuments, indicatorInvoice, layoutCobrar, layoutEntregar, progressBar, titleDoc, tvBalance, tvDateDoc, tvInitBalance, tvLiq, tvMonto, tvTypeDoc);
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
        // Example: the first eight lookups succeed and tvLiq is missing; id equals R.id.tvLiq and
        // the message carries its resource name. Later views are never searched once one fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CardInvoiceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument overload with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardInvoiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the card itself; when attachToParent is true
        // the card is added afterwards, which requires viewGroup to be non-null.
        View root = layoutInflater.inflate(R.layout.card_invoice, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after attaching, so a missing child throws only after the view has already
        // been added to viewGroup.
        return bind(root);
    }
}
