package data.serialization;

import app.serialization.BuiltinSerializers;

import collections.ArrayUtils;
import collections.PairMapUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import text.Indent;
import text.Strings;

import util.EmptySerializerArray;

public abstract class EnumNameSerializer<T extends Enum<T>> implements KSerializer<T> {
    private final T defaultValue;
    private final SerialDescriptor descriptor;
    private final Map<T, String> lookup;
    private final Map<String, T> revLookup;

    public EnumNameSerializer(T[] values, T defaultValue) {
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.defaultValue = defaultValue;
        // Kotlin qualified name of the class, used as the serial name
        Class jClass = ((ClassReference) Reflection.getOrCreateKotlinClass(ArrayUtils.asArray(values).getClass())).getJClass();
        String serialName = null;
        // Anonymous and local classes leave serialName null, so the null check below throws for
        // them.
        if (!jClass.isAnonymousClass() && !jClass.isLocalClass()) {
            if (jClass.isArray()) {
                Class componentType = jClass.getComponentType();
                if (componentType.isPrimitive()) {
                    String kotlinName = ClassReference.l.get(componentType.getName());
                    if (kotlinName != null) {
                        serialName = android.support.v4.media.a_2.b(kotlinName, "Array");
                    }
                }
                // Arrays of non-primitive types, and primitives with no mapped Kotlin name, fall
                // back to "kotlin.Array".
                if (serialName == null) {
                    serialName = "kotlin.Array";
                }
            } else {
                // Prefers the mapped Kotlin name for the class and falls back to the canonical
                // Java name.
                serialName = ClassReference.l.get(jClass.getName());
                if (serialName == null) {
                    serialName = jClass.getCanonicalName();
                }
            }
        }
        Intrinsics.checkNotNull(serialName);
        PrimitiveKind.STRING kind = PrimitiveKind.STRING.INSTANCE;
        if (Strings.isBlank(serialName)) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        Map builtins = BuiltinSerializers.serializers;
        // The serial name must not clash with the name of a built-in serializer
        for (KClass<?> builtinClass : BuiltinSerializers.serializers.keySet()) {
            String simpleName = builtinClass.getSimpleName();
            Intrinsics.checkNotNull(simpleName);
            String capitalized = BuiltinSerializers.capitalize(simpleName);
            if (Strings.equals(serialName, Intrinsics.stringPlus("kotlin.", capitalized)) || Strings.equals(serialName, capitalized)) {
                throw new IllegalArgumentException(Indent.trimIndent("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name "
                        + serialName + " there already exist " + BuiltinSerializers.capitalize(capitalized)
                        + "Serializer.\n                Please refer to SerialDescriptor documentation for additional information.\n            "));
            }
        }
        this.descriptor = new PrimitiveSerialDescriptor(serialName, kind);
        int capacity = EmptySerializerArray.mapCapacity(values.length);
        // Capacity is floored at 16, so small enums still get a default-sized table.
        Map<T, String> lookupMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (T value : values) {
            lookupMap.put(value, getSerialName(value));
        }
        this.lookup = lookupMap;
        int reverseCapacity = EmptySerializerArray.mapCapacity(values.length);
        // If two constants share a serial name, decoding returns the later one, while both still
        // encode to that name.
        Map<String, T> reverseMap = new LinkedHashMap<>(reverseCapacity < 16 ? 16 : reverseCapacity);
        for (T value : values) {
            reverseMap.put(getSerialName(value), value);
        }
        this.revLookup = reverseMap;
    }

    private final String getSerialName(T value) {
        try {
            // Looks up the public field named after the constant, because @SerialName sits on the
            // enum field.
            SerialName serialName = value.getClass().getField(value.name()).getAnnotation(SerialName.class);
            String name = serialName == null ? null : serialName.value();
            return name == null ? value.name() : name;
        } catch (Throwable throwable) {
            // Reflection failures propagate unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public T deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A missing or renamed string maps to defaultValue, so decoding never fails on an
        // unrecognized constant.
        T t = this.revLookup.get(decoder.decodeString());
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
        // Every constant was put into lookup in the constructor, so each value passed here has a
        // name.
        encoder.encodeString((String) PairMapUtils.getValue(this.lookup, value));
    }

    // Rethrows a checked exception without declaring it
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The RuntimeException return type only lets callers write "throw rethrow(...)". This
        // method never returns normally.
        throw (E) thrown;
    }
}
