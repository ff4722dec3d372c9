package app.databinding;

import android.view.ViewGroup;

import app.binding.LayoutBinding;

/**
 * Holds two view groups from one layout, in argument order.
 */
public final class GroupPairBinding implements LayoutBinding {
    public final ViewGroup firstGroup;
    public final ViewGroup secondGroup;

    public GroupPairBinding(
            ViewGroup firstGroup,
            ViewGroup secondGroup) {
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
    }
}
