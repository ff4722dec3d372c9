package ads.bridge;

/** Guava's RegularImmutableMap.create. */
public final class ImmutableMaps {
    private ImmutableMaps() {
    }

    /** The first n key/value pairs of the array; later slots are ignored. */
    public static ParamMap fromArray(int n, Object[] alternatingKeysAndValues) {
        return n == 0 ? MapTable.EMPTY : new MapTable(n, alternatingKeysAndValues);
    }
}
