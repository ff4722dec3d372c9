/*
 * Shows the forced update screen and wires its store button. onCreate inflates the layout, checks
 * that each required child view exists, builds the binding from the root and the store button, and
 * attaches a RelatedClickListener to the button.
 */
package com.cysanix.updater.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.ui.related.RelatedClickListener;

import uk.co.tallevel.fli.birmingham.R;

import updaterbinding.ActivityForcedUpdateBinding;

public final class ForcedUpdateActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    public ActivityForcedUpdateBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        if (getResources().getBoolean(R.bool.updater_fullscreen_activity)) {
            getWindow().getDecorView().setSystemUiVisibility(1280);
        }
        View view = getLayoutInflater().inflate(R.layout.activity_forced_update, null, false);
        // id always holds the view being checked, so when a lookup fails the error names that
        // view; each check runs only after the previous one has passed.
        int id = R.id.backgroundImageView;
        if (ViewBindings.findChildViewById(view, R.id.backgroundImageView) != null) {
            id = R.id.descTextView;
            if (ViewBindings.findChildViewById(view, R.id.descTextView) != null) {
                id = R.id.headingTextView;
                if (ViewBindings.findChildViewById(view, R.id.headingTextView) != null) {
                    id = R.id.imageView;
                    if (ViewBindings.findChildViewById(view, R.id.imageView) != null) {
                        id = R.id.storeButton;
                        Button storeButton = (Button) ViewBindings.findChildViewById(view, R.id.storeButton);
                        if (storeButton != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new ActivityForcedUpdateBinding(root, storeButton);
                            setContentView(root);
                            ActivityForcedUpdateBinding inflated = this.binding;
                            if (inflated == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The listener gets this activity and kind 1; what a click does is
                            // decided in RelatedClickListener.
                            inflated.storeButton.setOnClickListener(new RelatedClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing; for example, if descTextView is absent, id is
        // still descTextView and the exception names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ForcedUpdateActivity() {
        new LinkedHashMap<>();
    }
}
