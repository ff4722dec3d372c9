package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import app.binding.LayoutBinding;

/**
 * Holds a view group and a view, in argument order.
 */
public final class ViewPairBinding implements LayoutBinding {
    public final ViewGroup group;
    public final View view;

    public ViewPairBinding(
            ViewGroup group,
            View view) {
        this.group = group;
        this.view = view;
    }
}
