// Stand-in for kotlinx-serialization's JsonTreeDecoder (a shrunk name): decodes one JSON object whose discriminator
// key is already known.
package jsontree;

import jsonmodel.JsonFormat;
import jsonmodel.JsonInputDecoder;
import jsonmodel.JsonNode;
import jsonmodel.JsonObjectNode;
import jsonmodel.SerializersRegistry;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Holds one JSON object together with the discriminator key and the descriptor of the polymorphic
 * type it was decoded under.
 */
public final class DiscriminatedTreeDecoder implements JsonInputDecoder {
    private final JsonFormat json;
    private final JsonObjectNode value;
    /**
     * This field and polyDescriptor are only stored here; none of this class's methods read them.
     */
    public final String polymorphicDiscriminator;
    public final SerialDescriptor polyDescriptor;

    public DiscriminatedTreeDecoder(JsonFormat json, JsonObjectNode value, String polymorphicDiscriminator, SerialDescriptor polyDescriptor) {
        this.json = json;
        this.value = value;
        this.polymorphicDiscriminator = polymorphicDiscriminator;
        this.polyDescriptor = polyDescriptor;
    }

    @Override
    public JsonFormat getJson() {
        return json;
    }

    @Override
    public JsonNode decodeJsonElement() {
        // Returns the same object it was built with on every call; this decoder does not advance
        // through the tree.
        return value;
    }

    @Override
    public SerializersRegistry getSerializersModule() {
        // Lookups of subclass deserializers use the registry of the JsonFormat given at
        // construction.
        return json.serializersModule;
    }
}
