/*
 * Gives typed access to the main screen layout. inflate builds the view tree and passes it to
 * bind, which finds the content frame and the bottom navigation bar under the root. If either view
 * is absent, bind throws at once. Otherwise the views stay available as public final fields, and
 * getRoot returns the view to display.
 */
package br.com.fenvofen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.fenvofen.app.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding class for {@code activity_main.xml}.
 */
public final class ActivityMainBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FrameLayout content;
    public final BottomNavigationView bottomNav;

    private ActivityMainBinding(LinearLayout rootView, FrameLayout content, BottomNavigationView bottomNav) {
        this.rootView = rootView;
        this.content = content;
        this.bottomNav = bottomNav;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false, so the parent only supplies layout
     * parameters. Attaching is done by hand afterwards, so passing true with a null parent throws
     * at addView.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View view) {
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(view, R.id.bottomNav);
        if (bottomNav == null) {
            throw missing(view, R.id.bottomNav);
        }
        FrameLayout content = ViewBindings.findChildViewById(view, R.id.content);
        if (content == null) {
            throw missing(view, R.id.content);
        }
        // The cast requires the layout root to be a LinearLayout; any other root type fails here
        // with ClassCastException.
        return new ActivityMainBinding((LinearLayout) view, content, bottomNav);
    }

    /**
     * The exception is returned instead of thrown, so each check can write throw missing(...) and
     * the compiler sees that the branch ends. getResourceName turns the numeric ID into its full
     * name for the message.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
