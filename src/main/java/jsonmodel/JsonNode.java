// Stand-in for kotlinx.serialization.json.JsonElement (a shrunk name): one node of a decoded JSON tree.
package jsonmodel;

public abstract class JsonNode {
}
