package ads.bridge;

public class ImmutableMapBuilder<K, V> extends ParamMultimap<K, V> {
    public ImmutableMapBuilder(ParamMap paramsMap) {
        super(paramsMap);
    }

    /**
     * Each call returns a new, independent EntryListBuilder.
     */
    public static <K, V> EntryListBuilder<K, V> newBuilder() {
        return new EntryListBuilder<>();
    }
}
