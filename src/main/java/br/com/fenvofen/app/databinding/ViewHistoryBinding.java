/*
 * Binds the history view: a LinearLayout root holding a RecyclerView named recycler and a text
 * view named txtEmpty. inflate creates the tree from the layout, and bind resolves both views by
 * ID and exposes them as public final fields. bind throws a NullPointerException naming the first
 * missing view.
 */
package br.com.fenvofen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.fenvofen.app.R;

/**
 * Binding class for {@code view_history.xml}.
 */
public final class ViewHistoryBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final RecyclerView recycler;
    public final TextView txtEmpty;

    private ViewHistoryBinding(LinearLayout rootView, RecyclerView recycler, TextView txtEmpty) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.txtEmpty = txtEmpty;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the view; the parent only supplies layout parameters. With
     * attachToParent true, addView runs afterwards and throws if parent is null.
     */
    public static ViewHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewHistoryBinding bind(View view) {
        RecyclerView recycler = ViewBindings.findChildViewById(view, R.id.recycler);
        if (recycler == null) throw missing(view, R.id.recycler);

        TextView txtEmpty = ViewBindings.findChildViewById(view, R.id.txtEmpty);
        if (txtEmpty == null) throw missing(view, R.id.txtEmpty);

        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new ViewHistoryBinding((LinearLayout) view, recycler, txtEmpty);
    }

    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
