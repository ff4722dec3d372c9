package ads.bridge;

/**
 * Small helpers shared by the media sources.
 */
public final class MediaUtil {
    private MediaUtil() {
    }

    /** True when both are null or a equals b. */
    public static boolean areEqual(Object a, Object b) {
        return PlayerUtil.areEqual(a, b);
    }
}
