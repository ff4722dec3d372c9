/*
 * Holds a ViewGroup root, one view and a variant number supplied by the caller. getRoot returns
 * the group unchanged, while getLayout casts it to ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchableLayoutBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup group;
    public final View view;

    public SwitchableLayoutBinding(
            ViewGroup group,
            View view,
            int variant) {
        this.variant = variant;
        this.group = group;
        this.view = view;
    }

    /**
     * Throws ClassCastException unless the group passed in is a ConstraintLayout, whatever the
     * value of variant.
     */
    public ConstraintLayout getLayout() {
        return (ConstraintLayout) this.group;
    }

    @Override
    public ViewGroup getRoot() {
        return group;
    }
}
