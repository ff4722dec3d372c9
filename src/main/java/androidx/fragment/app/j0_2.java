package androidx.fragment.app;

/** R8-outlined string building: appends three parts to the builder and returns its text. */
public final class j0_2 {
    private j0_2() {
    }

    public static String c(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }
}
