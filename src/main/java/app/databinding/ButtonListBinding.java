/*
 * Holds an action button and a RecyclerView under a ConstraintLayout root. The constructor stores
 * the three references as given, and getRoot returns the root.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialButton actionButton;

    public final RecyclerView list;

    public ButtonListBinding(
            ConstraintLayout root,
            MaterialButton actionButton,
            RecyclerView list) {
        this.root = root;
        this.actionButton = actionButton;
        this.list = list;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
