package androidx.lifecycle;

/** R8 enum-unboxing helper: the name of a video-continuous-play value (ordinal + 1; "null" for none). */
public final class g0_2 {
    private g0_2() {
    }

    public static String b(int value) {
        return value == 1 ? "UNKNOWN" : value == 2 ? "ON" : value == 3 ? "OFF" : "null";
    }
}
