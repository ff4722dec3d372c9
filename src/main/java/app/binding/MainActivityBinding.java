/*
 * Holds the views of a screen with a ConstraintLayout root, a bottom navigation bar, a toolbar and
 * three image views. All six references are passed to the constructor and kept unchanged, and
 * getRoot returns the root.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final ImageView toolbarLogoImageView;

    /**
     * Argument order is root, navigation, toolbar, then imageLeft, imageRight and
     * toolbarLogoImageView. The three ImageView parameters share one type, so swapping them
     * compiles but binds the wrong images.
     */
    public MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView navigation,
                               @NonNull Toolbar toolbar, @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
                               @NonNull ImageView toolbarLogoImageView) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.toolbar = toolbar;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.toolbarLogoImageView = toolbarLogoImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
