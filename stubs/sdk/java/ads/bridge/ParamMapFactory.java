// Stand-in for the IMA ads SDK's empty-map supplier: each create() gives an empty ParamMap.
package ads.bridge;

import java.util.LinkedHashMap;

public final class ParamMapFactory {
    public static final ParamMapFactory INSTANCE = new ParamMapFactory();

    private ParamMapFactory() {
    }

    public <K, V> ParamMap<K, V> create() {
        return new ImmutableParams<>(new LinkedHashMap<K, V>());
    }
}
