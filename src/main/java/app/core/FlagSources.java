package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where measurement flags read their values: a flag set here overrides its default. No remote
 * flag configuration is fetched, so only what the app sets is found.
 */
public final class FlagSources {
    private static final FlagSources DEFAULT = new FlagSources();

    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public static FlagSources defaultSource() {
        return DEFAULT;
    }
}
