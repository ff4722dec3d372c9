/*
 * Moves a tab indicator between two tab titles with its left and right edges on different easing
 * curves, so it stretches toward the target and then contracts. Each edge is blended between the
 * start and end bounds with AnimationUtils.lerp, and the drawable keeps its current top and
 * bottom.
 */
package app.tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;

public final class IndicatorInterpolator extends a_2 {
    @Override
    public final void b(TabLayout tabLayout, View startTitle, View endTitle, float fraction,
                        Drawable indicator) {
        RectF startBounds = a_2.a(tabLayout, startTitle);
        RectF endBounds = a_2.a(tabLayout, endTitle);

        final float leftFraction;
        final float rightFraction;
        // When moving right, the right edge leads with sin, which rises fast early, and the left
        // edge trails with 1-cos; moving left swaps the roles. At fraction 0.5, sin gives about
        // 0.707 and 1-cos about 0.293, so the leading edge is mostly there while the trailing edge
        // lags.
        if (startBounds.left < endBounds.left) {
            leftFraction = (float)(1
                    - Math.cos(fraction * Math.PI / 2.0));
            rightFraction = (float)Math.sin(fraction * Math.PI / 2.0);
        } else {
            leftFraction = (float)Math.sin(fraction * Math.PI / 2.0);
            rightFraction = (float)(1
                    - Math.cos(fraction * Math.PI / 2.0));
        }

        // Bounds are truncated to int before lerp, so fractional pixel positions of the tab edges
        // are dropped.
        indicator.setBounds(
                AnimationUtils.lerp((int)startBounds.left, (int)endBounds.left, leftFraction),
                indicator.getBounds().top,
                AnimationUtils.lerp((int)startBounds.right, (int)endBounds.right, rightFraction),
                indicator.getBounds().bottom
        );
    }
}
