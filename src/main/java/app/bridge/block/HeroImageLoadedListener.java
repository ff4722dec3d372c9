/*
 * Success callback for the hero image load. It takes the loaded bitmap, requires it to be
 * non-null, and makes the card's badge view visible.
 */
package app.bridge.block;

import android.graphics.Bitmap;
import android.widget.ImageView;

import dotlayout.ViewUtils;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.LargeCardBinding;

public final class HeroImageLoadedListener extends Lambda implements Function1 {

    public final LargeCardBinding binding;

    public HeroImageLoadedListener(LargeCardBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object o) {
        Bitmap it = (Bitmap) o;
        // The bitmap is only checked, not used: a null argument throws here before the badge
        // changes.
        Intrinsics.checkNotNullParameter(it, "it");

        ImageView heroBlockPlayIcon = binding.badge;
        Intrinsics.checkNotNullExpressionValue(heroBlockPlayIcon, "heroBlockPlayIcon");

        ViewUtils.setVisible(heroBlockPlayIcon, true, false);
        return Unit.INSTANCE;
    }
}
