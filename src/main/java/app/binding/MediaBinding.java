/*
 * Binds a list screen. bind finds the error text, the RecyclerView and a plain View, in that
 * order, then takes the root itself as the SwipeRefreshLayout. The root is stored in both rootView
 * and swipeRefreshLayout, so the two fields always refer to one view. The first missing ID aborts
 * with a NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import uk.co.tallevel.fli.birmingham.R;

import androidx.viewbinding.ViewBindings;

public final class MediaBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final RecyclerView mediaRecyclerView;

    @NonNull
    public final View snackBarAnchor;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public MediaBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView errorTextView, @NonNull RecyclerView mediaRecyclerView, @NonNull View snackBarAnchor, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
        this.mediaRecyclerView = mediaRecyclerView;
        this.snackBarAnchor = snackBarAnchor;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static MediaBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it still names the failing view. For
        // example, a layout without snackBarAnchor passes the first two checks and the message
        // names snackBarAnchor.
        int id;
        missingId: {
            id = R.id.errorTextView;
            TextView errorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.mediaRecyclerView;
            RecyclerView mediaRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mediaRecyclerView == null) {
                break missingId;
            }

            id = R.id.snackBarAnchor;
            // Looked up as a bare View, so any widget type carrying this ID satisfies the check.
            View snackBarAnchor = ViewBindings.findChildViewById(rootView, id);
            if (snackBarAnchor == null) {
                break missingId;
            }

            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new MediaBinding(swipeRefreshLayout, errorTextView, mediaRecyclerView, snackBarAnchor, swipeRefreshLayout);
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
