// Stand-in for Firebase components' LazySet: the providers queued until the values are resolved, then the values.
package components;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyValueSet {
    public volatile Set<Object> values;
    public final Set<Object> pendingProviders = ConcurrentHashMap.newKeySet();
}
