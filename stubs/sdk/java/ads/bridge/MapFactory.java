// Stand-in for the IMA ads SDK's shaded Guava Maps.newHashMapWithExpectedSize.
package ads.bridge;

import java.util.HashMap;

public final class MapFactory {
    private MapFactory() {
    }

    /** A HashMap that holds expectedSize entries without growing. */
    public static <K, V> HashMap<K, V> newHashMap(int expectedSize) {
        return new HashMap<>(capacity(expectedSize));
    }

    static int capacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }
}
