/*
 * Error callback for the hero image load; it makes the card's badge view visible, the same action
 * the success callback takes.
 */
package app.bridge.block;

import android.widget.ImageView;

import dotlayout.ViewUtils;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.LargeCardBinding;

public final class HeroImageErrorListener extends Lambda implements Function0 {

    public final LargeCardBinding binding;

    public HeroImageErrorListener(LargeCardBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        ImageView heroBlockPlayIcon = binding.badge;
        // The badge must be non-null; otherwise this check throws before any visibility change.
        Intrinsics.checkNotNullExpressionValue(heroBlockPlayIcon, "heroBlockPlayIcon");

        ViewUtils.setVisible(heroBlockPlayIcon, true, false);
        return Unit.INSTANCE;
    }
}
