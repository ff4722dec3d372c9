// Stand-in for kotlinx.serialization.json.JsonPrimitive (a shrunk name): a string, number, boolean or null, with its text.
package jsonmodel;

public final class JsonPrimitiveNode extends JsonNode {
    private final String content;
    private final boolean isString;

    public JsonPrimitiveNode(String content, boolean isString) {
        this.content = content;
        this.isString = isString;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return isString ? "\"" + content + "\"" : content;
    }
}
