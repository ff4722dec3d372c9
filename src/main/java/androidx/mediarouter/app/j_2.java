package androidx.mediarouter.app;

/** R8 enum-unboxing helper: the name of a video-play-muted value (ordinal + 1; "null" for none). */
public final class j_2 {
    private j_2() {
    }

    public static String c(int value) {
        return value == 1 ? "UNKNOWN" : value == 2 ? "MUTED" : value == 3 ? "UNMUTED" : "null";
    }
}
