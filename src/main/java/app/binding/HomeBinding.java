/*
 * Builds a binding from the fragment_home layout. inflate creates the view tree, and bind then
 * pulls out the error text and the list, failing with a NullPointerException that names the first
 * missing ID. The SwipeRefreshLayout root is stored twice, as rootView and as swipeRefreshLayout,
 * so both fields always point at the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import uk.co.tallevel.fli.birmingham.R;

import androidx.viewbinding.ViewBindings;

public final class HomeBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final RecyclerView homeRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public HomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView errorTextView,
                       @NonNull RecyclerView homeRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
        this.homeRecyclerView = homeRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards. parent is still
        // passed so the layout parameters are made for it. When attachToParent is true, parent
        // must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.errorTextView;
            TextView errorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.homeRecyclerView;
            RecyclerView homeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (homeRecyclerView == null) {
                break missingId;
            }

            // The root itself is the refresh layout, not a child found by ID; a root of another
            // type throws a ClassCastException here.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new HomeBinding(swipeRefreshLayout, errorTextView, homeRecyclerView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
