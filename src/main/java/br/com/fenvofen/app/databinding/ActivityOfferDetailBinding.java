/*
 * Binds the offer detail screen: a ScrollView root holding nine text views and two buttons,
 * btnAccepted and btnRejected. inflate builds the tree from the layout and hands it to bind. bind
 * resolves every view by ID once and stores each in a public final field, so later code reads
 * fields instead of searching the tree. If any required view is absent, binding stops with a
 * NullPointerException that names the first missing ID in bind's lookup order.
 */
package br.com.fenvofen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.fenvofen.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding class for {@code activity_offer_detail.xml}.
 */
public final class ActivityOfferDetailBinding implements ViewBinding {

    private final ScrollView rootView;
    public final TextView txtTitle;
    public final TextView txtSubtitle;
    public final TextView txtDecisionStatus;
    public final TextView txtResult;
    public final TextView txtFare;
    public final TextView txtMetrics;
    public final TextView txtRoute;
    public final TextView txtAddresses;
    public final TextView txtRaw;
    public final MaterialButton btnAccepted;
    public final MaterialButton btnRejected;

    private ActivityOfferDetailBinding(ScrollView rootView,
                                       TextView txtTitle,
                                       TextView txtSubtitle,
                                       TextView txtDecisionStatus,
                                       TextView txtResult,
                                       TextView txtFare,
                                       TextView txtMetrics,
                                       TextView txtRoute,
                                       TextView txtAddresses,
                                       TextView txtRaw,
                                       MaterialButton btnAccepted,
                                       MaterialButton btnRejected) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.txtSubtitle = txtSubtitle;
        this.txtDecisionStatus = txtDecisionStatus;
        this.txtResult = txtResult;
        this.txtFare = txtFare;
        this.txtMetrics = txtMetrics;
        this.txtRoute = txtRoute;
        this.txtAddresses = txtAddresses;
        this.txtRaw = txtRaw;
        this.btnAccepted = btnAccepted;
        this.btnRejected = btnRejected;
    }

    /**
     * Narrows the return type to ScrollView, so callers get the concrete root without a cast.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    public static ActivityOfferDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself: the parent only supplies layout parameters, and
     * addView runs afterwards when attachToParent is true. A null parent combined with true throws
     * there.
     */
    public static ActivityOfferDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_offer_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in ID-name order, not field order. If several views are missing, only the first
     * one met here is reported, starting with btnAccepted.
     */
    public static ActivityOfferDetailBinding bind(View view) {
        MaterialButton accepted = ViewBindings.findChildViewById(view, R.id.btnAccepted);
        if (accepted == null) throw missing(view, R.id.btnAccepted);

        MaterialButton rejected = ViewBindings.findChildViewById(view, R.id.btnRejected);
        if (rejected == null) throw missing(view, R.id.btnRejected);

        TextView addresses = ViewBindings.findChildViewById(view, R.id.txtAddresses);
        if (addresses == null) throw missing(view, R.id.txtAddresses);

        TextView decisionStatus = ViewBindings.findChildViewById(view, R.id.txtDecisionStatus);
        if (decisionStatus == null) throw missing(view, R.id.txtDecisionStatus);

        TextView fare = ViewBindings.findChildViewById(view, R.id.txtFare);
        if (fare == null) throw missing(view, R.id.txtFare);

        TextView metrics = ViewBindings.findChildViewById(view, R.id.txtMetrics);
        if (metrics == null) throw missing(view, R.id.txtMetrics);

        TextView raw = ViewBindings.findChildViewById(view, R.id.txtRaw);
        if (raw == null) throw missing(view, R.id.txtRaw);

        TextView result = ViewBindings.findChildViewById(view, R.id.txtResult);
        if (result == null) throw missing(view, R.id.txtResult);

        TextView route = ViewBindings.findChildViewById(view, R.id.txtRoute);
        if (route == null) throw missing(view, R.id.txtRoute);

        TextView subtitle = ViewBindings.findChildViewById(view, R.id.txtSubtitle);
        if (subtitle == null) throw missing(view, R.id.txtSubtitle);

        TextView title = ViewBindings.findChildViewById(view, R.id.txtTitle);
        if (title == null) throw missing(view, R.id.txtTitle);

        // The constructor arguments are positional, and nine of them share the TextView type.
        // Swapping two of them still compiles but sends text to the wrong view, so this order must
        // match the constructor's parameter list. The cast fails if the layout root is not a
        // ScrollView.
        return new ActivityOfferDetailBinding((ScrollView) view, title, subtitle, decisionStatus,
                result, fare, metrics, route, addresses, raw, accepted, rejected);
    }

    /**
     * Returning the exception lets each check end with throw missing(...). getResourceName turns
     * the numeric ID into the readable name shown in the message.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
