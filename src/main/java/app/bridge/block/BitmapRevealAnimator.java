/*
 * Runs once a bitmap is ready. It works out the height the image view should reach by scaling the
 * bitmap's aspect ratio to the view's current width. It then drives a 0-to-1 ValueAnimator whose
 * update listener, ImageHeightAnimator, receives that target height. How long the animation runs
 * depends on the time elapsed since startTimeMillis.
 */
package app.bridge.block;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.animation.AccelerateInterpolator;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.OverlayBinding;

public final class BitmapRevealAnimator extends Lambda implements Function1 {

    public final OverlayBinding binding;
    public final long startTimeMillis;

    public BitmapRevealAnimator(OverlayBinding binding, long startTimeMillis) {
        super(1);
        this.binding = binding;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final Object invoke(Object o) {
        Bitmap it = (Bitmap) o;
        Intrinsics.checkNotNullParameter(it, "bitmap");

        float imageWidth = (float) binding.image.getWidth();
        // The height keeps the bitmap's aspect ratio at the view's width: a bitmap 400 wide and
        // 300 high, in a view 800px wide, gives 300 / 400 * 800 = 600.
        float imageHeight = ((float) it.getHeight() / it.getWidth()) * imageWidth;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

        long elapsedTime = System.currentTimeMillis() - this.startTimeMillis;
        long animationDuration;

        // When more than 150 ms have passed since startTimeMillis, the change runs over 400 ms
        // with an accelerating curve. Otherwise the duration is 0, so the animator jumps straight
        // to its end value: a bitmap ready after 90 ms is applied with no visible transition.
        if (elapsedTime > 150) {
            animationDuration = 400;
        } else {
            animationDuration = 0;
        }

        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ImageHeightAnimator(binding, imageHeight));
        animator.start();

        return Unit.INSTANCE;
    }
}
