/*
 * Serializes an enum as a plain string, using each constant's @SerialName value when present and
 * its Java name otherwise. The constructor builds a forward map from constant to string and a
 * reverse map from string to constant, both in declaration order. serialize reads the forward map
 * and deserialize reads the reverse map. A string that matches no constant decodes to the default
 * value given to the constructor instead of failing.
 */
package data.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class EnumNameSerializer<T extends Enum<T>> implements KSerializer<T> {
    private final T defaultValue;
    private final SerialDescriptor descriptor;
    private final Map<T, String> lookup;
    private final Map<String, T> revLookup;

    /**
     * values must hold at least one constant, because values[0] supplies the class for the
     * descriptor name; an empty array fails with an index error.
     */
    public EnumNameSerializer(T[] values, T defaultValue) {
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.defaultValue = defaultValue;
        // Kotlin qualified name of the enum class, used as the serial name
        String serialName = ClassReference.Companion.getClassQualifiedName(values[0].getDeclaringClass());
        Intrinsics.checkNotNull(serialName);
        this.descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING.INSTANCE);
        // mapCapacity sizes each table for values.length entries without rehashing, and the floor
        // of 16 matches the default LinkedHashMap capacity.
        int capacity = MapsKt.mapCapacity(values.length);
        Map<T, String> lookupMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (T value : values) {
            lookupMap.put(value, getSerialName(value));
        }
        this.lookup = lookupMap;
        int reverseCapacity = MapsKt.mapCapacity(values.length);
        Map<String, T> reverseMap = new LinkedHashMap<>(reverseCapacity < 16 ? 16 : reverseCapacity);
        for (T value : values) {
            // If two constants share a serial name, the later one overwrites the earlier here, so
            // decoding that string returns the later constant.
            reverseMap.put(getSerialName(value), value);
        }
        this.revLookup = reverseMap;
    }

    private final String getSerialName(T value) {
        try {
            // The annotation sits on the constant's public static field, which getField also finds
            // through a constant body's subclass; any reflection failure is rethrown unchecked.
            SerialName serialName = value.getClass().getField(value.name()).getAnnotation(SerialName.class);
            String name = serialName == null ? null : serialName.value();
            return name == null ? value.name() : name;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public T deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        T t = this.revLookup.get(decoder.decodeString());
        // For example, with a default of UNKNOWN, an input "foo" that no constant maps to decodes
        // to UNKNOWN.
        return t == null ? this.defaultValue : t;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, T value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // getValue throws NoSuchElementException for a constant that was not in the array given to
        // the constructor.
        encoder.encodeString((String) MapsKt.getValue(this.lookup, value));
    }

    // Rethrows a checked exception without declaring it
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
