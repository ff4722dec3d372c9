package app.util;

/** Maps a name through two parallel arrays: the entry of {@code to} at the index of the name in {@code from}. */
public final class NameMapping {
    private NameMapping() {
    }

    /** Null when the name is not in {@code from}. */
    public static String map(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
