package ads.bridge;

public class ImmutableMapBuilder<K, V> extends ParamMultimap<K, V> {
    public ImmutableMapBuilder(ParamMap paramsMap) {
        super(paramsMap);
    }

    /**
     * Each call returns a new, independent MultiValueListBuilder.
     */
    public static <K, V> MultiValueListBuilder<K, V> newBuilder() {
        return new MultiValueListBuilder<>();
    }
}
