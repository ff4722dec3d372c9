// Stand-in for kotlinx.serialization.internal.AbstractPolymorphicSerializer (a shrunk name): a deserializer whose
// concrete class is picked by the discriminator.
package polymorphism;

import kotlin.reflect.KClass;
import serializers.ValueDeserializer;

public abstract class PolymorphicSerializerBase implements ValueDeserializer {
    public abstract KClass<?> getBaseClass();
}
