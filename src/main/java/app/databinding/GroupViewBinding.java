/*
 * Pairs a ViewGroup root with one content view. getRoot returns the group, and the content view is
 * read through its public field.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class GroupViewBinding implements ViewBinding {
    public final ViewGroup group;
    public final View content;

    public GroupViewBinding(
            ViewGroup group,
            View content) {
        this.group = group;
        this.content = content;
    }

    @Override
    public ViewGroup getRoot() {
        return group;
    }
}
