/*
 * Holds two view groups: the first is the binding's root, and the second is reachable only through
 * its public field.
 */
package app.databinding;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class GroupPairBinding implements ViewBinding {
    public final ViewGroup firstGroup;
    public final ViewGroup secondGroup;

    public GroupPairBinding(
            ViewGroup firstGroup,
            ViewGroup secondGroup) {
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
    }

    @Override
    public ViewGroup getRoot() {
        // secondGroup is not returned here, so callers that need it read the field directly.
        return firstGroup;
    }
}
