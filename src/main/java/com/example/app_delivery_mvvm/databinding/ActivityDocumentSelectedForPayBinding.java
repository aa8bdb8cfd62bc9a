/*
 * Holds direct references to the views of the activity_document_selected_for_pay layout, so
 * callers avoid repeated ID lookups. Both inflate overloads inflate that layout and hand its root
 * to bind. bind searches the root's children for nine required IDs in a fixed order and either
 * builds the binding or throws, naming the first ID it could not find. Once built, every field is
 * final, so the references stay tied to that one view tree.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_delivery_mvvm.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDocumentSelectedForPayBinding implements ViewBinding {
    @NonNull
    public final FloatingActionButton btnCheckPay;
    @NonNull
    public final MaterialButton btnLoadPayInvoice;
    @NonNull
    public final MaterialCardView cardSearch;
    @NonNull
    public final RecyclerView rvDocumentPay;
    /**
     * rootView is private and exposed through getRoot; unlike the other fields it is not looked up
     * as a child but is the view passed to bind itself.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvClient;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalDocument;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found and is non-null.
     */
    private ActivityDocumentSelectedForPayBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton btnCheckPay, @NonNull MaterialButton btnLoadPayInvoice, @NonNull MaterialCardView cardSearch, @NonNull RecyclerView rvDocumentPay, @NonNull MaterialToolbar toolbar, @NonNull TextView tvBalance, @NonNull TextView tvClient, @NonNull TextView tvTitle, @NonNull TextView tvTotalDocument) {
        this.rootView = rootView;
        this.btnCheckPay = btnCheckPay;
        this.btnLoadPayInvoice = btnLoadPayInvoice;
        this.cardSearch = cardSearch;
        this.rvDocumentPay = rvDocumentPay;
        this.toolbar = toolbar;
        this.tvBalance = tvBalance;
        this.tvClient = tvClient;
        this.tvTitle = tvTitle;
        this.tvTotalDocument = tvTotalDocument;
    }

    @NonNull
    public static ActivityDocumentSelectedForPayBinding bind(@NonNull View view) {
        // id is advanced before each lookup so that, whichever check fails, it still holds the ID
        // that was being searched for when the chain broke.
        int id = R.id.btnCheckPay;
        FloatingActionButton btnCheckPay = ViewBindings.findChildViewById(view, R.id.btnCheckPay);
        if (btnCheckPay != null) {
            id = R.id.btnLoadPayInvoice;
            MaterialButton btnLoadPayInvoice = ViewBindings.findChildViewById(view, R.id.btnLoadPayInvoice);
            if (btnLoadPayInvoice != null) {
                id = R.id.cardSearch;
                MaterialCardView cardSearch = ViewBindings.findChildViewById(view, R.id.cardSearch);
                if (cardSearch != null) {
                    id = R.id.rvDocumentPay;
                    RecyclerView rvDocumentPay = ViewBindings.findChildViewById(view, R.id.rvDocumentPay);
                    if (rvDocumentPay != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            id = R.id.tvBalance;
                            TextView tvBalance = ViewBindings.findChildViewById(view, R.id.tvBalance);
                            if (tvBalance != null) {
                                id = R.id.tvClient;
                                TextView tvClient = ViewBindings.findChildViewById(view, R.id.tvClient);
                                if (tvClient != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        id = R.id.tvTotalDocument;
                                        TextView tvTotalDocument = ViewBindings.findChildViewById(view, R.id.tvTotalDocument);
                                        if (tvTotalDocument != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // children are found; a root of another type throws
                                            // ClassCastException rather than the
                                            // NullPointerException below.
                                            return new ActivityDocumentSelectedForPayBinding((ConstraintLayout) view, btnCheckPay, btnLoadPayInvoice, cardSearch, rvDocumentPay, toolbar, tvBalance, tvClient, tvTitle, tvTotalDocument);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if the first five views are found but
        // tvBalance is missing, id still equals R.id.tvBalance and the message carries its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityDocumentSelectedForPayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the layout root's layout params are not resolved against any
        // container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDocumentSelectedForPayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false and the view is added separately afterwards, so
        // viewGroup is still used to build layout params; calling with attachToParent true
        // therefore requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_document_selected_for_pay, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
