/*
 * Wraps the FrameLayout root of the bridge_content_block layout: inflate builds it from that
 * layout, and getRoot returns the same frame.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import uk.co.tallevel.fli.birmingham.R;

public final class BridgeContentBinding implements ViewBinding {
    public final FrameLayout rootView;

    public BridgeContentBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static BridgeContentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root itself.
        View view = inflater.inflate(R.layout.bridge_content_block, parent, false);
        // Fails fast with the message "rootView" if inflation yields null. The cast below throws
        // ClassCastException if the layout's root is not a FrameLayout.
        Objects.requireNonNull(view, "rootView");
        return new BridgeContentBinding((FrameLayout) view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
