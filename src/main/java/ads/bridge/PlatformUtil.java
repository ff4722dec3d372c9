package ads.bridge;

import android.os.Build;

/**
 * Platform facts read once.
 */
public final class PlatformUtil {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private PlatformUtil() {
    }
}
