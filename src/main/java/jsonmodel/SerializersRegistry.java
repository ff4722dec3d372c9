// Stand-in for kotlinx.serialization.modules.SerializersModule (a shrunk name): the deserializers registered for
// the subclasses of a polymorphic base class, by serial name.
package jsonmodel;

import java.util.HashMap;
import java.util.Map;

import serializers.ValueDeserializer;

public final class SerializersRegistry {
    private final Map<Object, Map<String, ValueDeserializer>> polymorphic = new HashMap<>();

    public void registerPolymorphic(Object baseClass, String serialName, ValueDeserializer deserializer) {
        polymorphic.computeIfAbsent(baseClass, key -> new HashMap<>()).put(serialName, deserializer);
    }

    public ValueDeserializer findPolymorphicDeserializer(Object baseClass, String serialName) {
        Map<String, ValueDeserializer> byName = polymorphic.get(baseClass);
        return byName == null ? null : byName.get(serialName);
    }
}
