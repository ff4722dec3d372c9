package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the main screen's navigation, toolbar and two image views. There is no bind method, so
 * callers build it directly and every argument must be non-null.
 */
public final class MainActivityBinding implements LayoutBinding {
    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    public MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView navigation,
                               @NonNull Toolbar toolbar, @NonNull ImageView imageLeft, @NonNull ImageView imageRight) {
        this.navigation = navigation;
        this.toolbar = toolbar;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
    }
}
