/*
 * Full-screen gallery preview screen. Callers build its Intent with Launcher.createIntent, which
 * stores the images, the starting index and a title as extras. onCreate inflates the layout,
 * checks that the back button and the fragment container both exist, and wires the back button's
 * click. On first creation it copies those three extras into the arguments of a
 * GalleryPreviewFragment placed in the container. The extra keys and the argument keys are the
 * same strings, so both sides must change together.
 */
package com.cysanix.bridge.ui.renderers.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.ImageBinding;
import app.gallery.BridgeGalleryImage;
import app.gallery.GalleryPreviewFragment;

import bridge.article.HomeButtonClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import uk.co.tallevel.fli.birmingham.R;

import kotlin.collections.CollectionsKt;

public final class BridgeGalleryPreviewActivity extends AppCompatActivity {
    public static final Launcher launcher = new Launcher();
    public ImageBinding binding;

    /**
     * Stateless helper held in the static launcher field, so callers can build the launch Intent
     * without an activity instance.
     */
    public static final class Launcher {
        public final Intent createIntent(Context context, List<BridgeGalleryImage> images, int index, String title) {
            // The list is copied into an ArrayList because putParcelableArrayListExtra takes only
            // that type; title is not checked and may be null.
            return new Intent(context, (Class<?>) BridgeGalleryPreviewActivity.class).putParcelableArrayListExtra("images", new ArrayList<>(images)).putExtra("index", index).putExtra("title", title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.bridge_gallery_preview_activity, null, false);
        // i holds the ID reported if a required view is missing; it starts at the back button and
        // moves to the fragment container only when the button was found.
        int i = R.id.bridgeGalleryBackButton;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.bridgeGalleryBackButton);
        if (imageView != null) {
            if (((FragmentContainerView) inflate.findViewById(R.id.bridgeGalleryPreviewFragment)) != null) {
                this.binding = new ImageBinding((ConstraintLayout) inflate, imageView);
                setContentView(inflate);
                ImageBinding imageBinding = this.binding;
                if (imageBinding != null) {
                    imageBinding.image.setOnClickListener(new HomeButtonClickListener(this, 2));
                    // Only on first creation: after recreation the fragment manager restores the
                    // fragment it already holds, and adding a new one here would replace that
                    // restored fragment and its state.
                    if (savedInstanceState == null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        GalleryPreviewFragment.Companion companion = GalleryPreviewFragment.COMPANION;
                        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("images");
                        List images = parcelableArrayListExtra != null ? CollectionsKt.toList(parcelableArrayListExtra) : null;
                        // When the images extra is absent, the empty list is used instead, so null is never
                        // passed on.
                        if (images == null) {
                            images = CollectionsKt.emptyList();
                        }
                        List list = images;
                        // A missing index extra falls back to 0; a missing title stays null and is
                        // passed on to the fragment as null.
                        int intExtra = getIntent().getIntExtra("index", 0);
                        String stringExtra = getIntent().getStringExtra("title");
                        Fragment fragment = new GalleryPreviewFragment();
                        Bundle arguments = new Bundle();
                        arguments.putInt("index", intExtra);
                        arguments.putParcelableArrayList("images", new ArrayList(list));
                        arguments.putString("title", stringExtra);
                        fragment.setArguments(arguments);
                        transaction.replace(R.id.bridgeGalleryPreviewFragment, fragment);
                        transaction.commit();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            i = R.id.bridgeGalleryPreviewFragment;
        }
        // Reached when either view lookup failed; the resource name of i makes the exception say
        // which view was absent.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
