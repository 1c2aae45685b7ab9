/*
 * Binds one offer row layout: a LinearLayout root with seven text views, txtApp, txtTime,
 * txtRoute, txtFare, txtMetrics, txtColor and txtDecision. bind resolves all seven by ID a single
 * time and keeps them in public final fields. Code that fills the row can then set text through
 * the fields without searching the view tree again. A missing view stops binding with a
 * NullPointerException that names its ID.
 */
package br.com.fenvofen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.fenvofen.app.R;

/**
 * Binding class for {@code item_offer.xml}.
 */
public final class ItemOfferBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView txtApp;
    public final TextView txtTime;
    public final TextView txtRoute;
    public final TextView txtFare;
    public final TextView txtMetrics;
    public final TextView txtColor;
    public final TextView txtDecision;

    private ItemOfferBinding(LinearLayout rootView, TextView txtApp, TextView txtTime, TextView txtRoute,
                             TextView txtFare, TextView txtMetrics, TextView txtColor, TextView txtDecision) {
        this.rootView = rootView;
        this.txtApp = txtApp;
        this.txtTime = txtTime;
        this.txtRoute = txtRoute;
        this.txtFare = txtFare;
        this.txtMetrics = txtMetrics;
        this.txtColor = txtColor;
        this.txtDecision = txtDecision;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the root layout parameters that match that
     * parent without adding it. Passing true adds it right away through addView, which throws if
     * parent is null.
     */
    public static ItemOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run alphabetically by ID name, so when several views are absent, txtApp is
     * checked first and only the first missing one is reported.
     */
    public static ItemOfferBinding bind(View view) {
        TextView txtApp = ViewBindings.findChildViewById(view, R.id.txtApp);
        if (txtApp == null) throw missing(view, R.id.txtApp);

        TextView txtColor = ViewBindings.findChildViewById(view, R.id.txtColor);
        if (txtColor == null) throw missing(view, R.id.txtColor);

        TextView txtDecision = ViewBindings.findChildViewById(view, R.id.txtDecision);
        if (txtDecision == null) throw missing(view, R.id.txtDecision);

        TextView txtFare = ViewBindings.findChildViewById(view, R.id.txtFare);
        if (txtFare == null) throw missing(view, R.id.txtFare);

        TextView txtMetrics = ViewBindings.findChildViewById(view, R.id.txtMetrics);
        if (txtMetrics == null) throw missing(view, R.id.txtMetrics);

        TextView txtRoute = ViewBindings.findChildViewById(view, R.id.txtRoute);
        if (txtRoute == null) throw missing(view, R.id.txtRoute);

        TextView txtTime = ViewBindings.findChildViewById(view, R.id.txtTime);
        if (txtTime == null) throw missing(view, R.id.txtTime);

        // All seven arguments are TextViews passed by position, so a swapped pair compiles but
        // shows data in the wrong field. The cast requires the layout root to be a LinearLayout.
        return new ItemOfferBinding((LinearLayout) view, txtApp, txtTime, txtRoute,
                txtFare, txtMetrics, txtColor, txtDecision);
    }

    /**
     * Builds rather than throws the exception, so callers can write throw missing(...). The
     * message carries the resource name resolved from the numeric ID.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
