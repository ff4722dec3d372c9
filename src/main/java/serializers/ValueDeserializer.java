// Stand-in for kotlinx.serialization.DeserializationStrategy (a shrunk name): reads one value from a JSON decoder.
package serializers;

import jsonmodel.JsonInputDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ValueDeserializer {
    SerialDescriptor getDescriptor();

    Object deserialize(JsonInputDecoder decoder);
}
