package ads.bridge;

import android.text.TextUtils;

/**
 * Argument checks.
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Returns the string, or throws IllegalArgumentException when it is null or empty. */
    public static String checkString(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException();
        }
        return string;
    }

    /** Guava's CollectPreconditions.checkEntryNotNull. */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Guava's CompactHashing.remove: finds the entry with this key (and this value, unless values is
     * null) in a HashStorage's arrays, unlinks it from its bucket and returns its index, or -1.
     */
    public static int findIndex(Object key, Object value, int mask, Object[] keys, int[] table, int[] next, Object[] values) {
        int bucket = HashStorage.smearedHash(key) & mask;
        int link = table[bucket];
        int previous = -1;
        while (link != 0) {
            int index = link - 1;
            if (Equality.equal(key, keys[index]) && (values == null || Equality.equal(value, values[index]))) {
                if (previous == -1) {
                    table[bucket] = next[index];
                } else {
                    next[previous] = next[index];
                }
                return index;
            }
            previous = index;
            link = next[index];
        }
        return -1;
    }

    /** Map equality by entry sets, as Map.equals defines it. */
    public static boolean mapEquals(java.util.Map<?, ?> map, Object other) {
        return map == other || other instanceof java.util.Map && map.entrySet().equals(((java.util.Map<?, ?>) other).entrySet());
    }
}
