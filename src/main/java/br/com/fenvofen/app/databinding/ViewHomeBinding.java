/*
 * Binds the home view: a ScrollView root with seven text views and two buttons, btnToggle and
 * btnSimulate. inflate turns the layout into views, and bind looks up each of the nine children by
 * ID a single time. bind then stores them in public final fields, so screen code updates text and
 * attaches click listeners through the fields. If any child is missing, the binding is not
 * created, and a NullPointerException names the first absent ID.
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
 * Binding class for {@code view_home.xml}.
 */
public final class ViewHomeBinding implements ViewBinding {

    private final ScrollView rootView;
    public final TextView txtStatus;
    public final TextView txtTodaySummary;
    public final TextView txtTodayOffers;
    public final TextView txtA11y;
    public final MaterialButton btnToggle;
    public final MaterialButton btnSimulate;
    public final TextView txtKmGoal;
    public final TextView txtHourGoal;
    public final TextView txtRatingGoal;

    private ViewHomeBinding(ScrollView rootView,
                            TextView txtStatus,
                            TextView txtTodaySummary,
                            TextView txtTodayOffers,
                            TextView txtA11y,
                            MaterialButton btnToggle,
                            MaterialButton btnSimulate,
                            TextView txtKmGoal,
                            TextView txtHourGoal,
                            TextView txtRatingGoal) {
        this.rootView = rootView;
        this.txtStatus = txtStatus;
        this.txtTodaySummary = txtTodaySummary;
        this.txtTodayOffers = txtTodayOffers;
        this.txtA11y = txtA11y;
        this.btnToggle = btnToggle;
        this.btnSimulate = btnSimulate;
        this.txtKmGoal = txtKmGoal;
        this.txtHourGoal = txtHourGoal;
        this.txtRatingGoal = txtRatingGoal;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent container, so the root receives no parent-derived layout parameters
     * and is not attached.
     */
    public static ViewHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. The parent, if given, only supplies layout
     * parameters, and addView adds the root afterwards when attachToParent is true, which throws
     * for a null parent.
     */
    public static ViewHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow ID-name order, buttons first, then text views. With several views absent,
     * btnSimulate is checked first and only the first missing one is reported.
     */
    public static ViewHomeBinding bind(View view) {
        MaterialButton simulate = ViewBindings.findChildViewById(view, R.id.btnSimulate);
        if (simulate == null) throw missing(view, R.id.btnSimulate);

        MaterialButton toggle = ViewBindings.findChildViewById(view, R.id.btnToggle);
        if (toggle == null) throw missing(view, R.id.btnToggle);

        TextView a11y = ViewBindings.findChildViewById(view, R.id.txtA11y);
        if (a11y == null) throw missing(view, R.id.txtA11y);

        TextView hour = ViewBindings.findChildViewById(view, R.id.txtHourGoal);
        if (hour == null) throw missing(view, R.id.txtHourGoal);

        TextView km = ViewBindings.findChildViewById(view, R.id.txtKmGoal);
        if (km == null) throw missing(view, R.id.txtKmGoal);

        TextView rating = ViewBindings.findChildViewById(view, R.id.txtRatingGoal);
        if (rating == null) throw missing(view, R.id.txtRatingGoal);

        TextView status = ViewBindings.findChildViewById(view, R.id.txtStatus);
        if (status == null) throw missing(view, R.id.txtStatus);

        TextView todayOffers = ViewBindings.findChildViewById(view, R.id.txtTodayOffers);
        if (todayOffers == null) throw missing(view, R.id.txtTodayOffers);

        TextView todaySummary = ViewBindings.findChildViewById(view, R.id.txtTodaySummary);
        if (todaySummary == null) throw missing(view, R.id.txtTodaySummary);

        // The seven TextView arguments are positional and share one type, so a reordering mistake
        // compiles but wires, for example, the km goal into the hour goal field. Keep this order
        // matched to the constructor. The cast requires a ScrollView root.
        return new ViewHomeBinding((ScrollView) view, status, todaySummary, todayOffers,
                a11y, toggle, simulate, km, hour, rating);
    }

    /**
     * Returning the exception lets each check write throw missing(...). getResourceName supplies
     * the readable ID name for the message.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
