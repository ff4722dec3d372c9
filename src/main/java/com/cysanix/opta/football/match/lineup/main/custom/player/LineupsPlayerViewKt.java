/*
 * Tints a player image with PorterDuff MULTIPLY: each pixel is multiplied by the color, so white
 * areas take the color and black areas stay black.
 */
package com.cysanix.opta.football.match.lineup.main.custom.player;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class LineupsPlayerViewKt {
    public static final void tintPlayer(ImageView view, int color) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }
}
