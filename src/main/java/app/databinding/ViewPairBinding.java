/*
 * Pairs a ViewGroup root with one view. getRoot returns the group, and the view is kept in a
 * public field.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class ViewPairBinding implements ViewBinding {
    public final ViewGroup group;
    public final View view;

    public ViewPairBinding(
            ViewGroup group,
            View view) {
        this.group = group;
        this.view = view;
    }

    @Override
    public ViewGroup getRoot() {
        return group;
    }
}
