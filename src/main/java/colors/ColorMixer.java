// Stand-in for androidx.core's ColorUtils (a shrunk name): alpha and compositing of ARGB colors.
package colors;

import androidx.core.graphics.ColorUtils;

public final class ColorMixer {
    private ColorMixer() {
    }

    public static int compositeColors(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int setAlphaComponent(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
