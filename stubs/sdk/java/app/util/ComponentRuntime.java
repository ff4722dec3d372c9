// Stand-in for Firebase's ComponentRuntime (Firebase is not served).
package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's ComponentRuntime: the app's components by type; e(type) gives the one
 * registered for it, or null.
 */
public final class ComponentRuntime {
    public final Map<Class<?>, Object> components = new HashMap<>();

    public <T> T e(Class<T> type) {
        return type.cast(components.get(type));
    }
}
