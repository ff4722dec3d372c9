// Stand-in for kotlinx.serialization.json.JsonDecoder (a shrunk name): a decoder that reads a JSON tree.
package jsonmodel;

public interface JsonInputDecoder {
    JsonFormat getJson();

    JsonNode decodeJsonElement();

    SerializersRegistry getSerializersModule();
}
