package androidx.appcompat.widget;

/** R8-outlined string building: appends four parts to the builder. */
public final class d_2 {
    private d_2() {
    }

    public static void d(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
