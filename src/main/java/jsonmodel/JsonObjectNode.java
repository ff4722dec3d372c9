// Stand-in for kotlinx.serialization.json.JsonObject (a shrunk name): a JSON object, its keys in order.
package jsonmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonObjectNode extends JsonNode {
    private final Map<String, JsonNode> content;

    public JsonObjectNode(Map<String, JsonNode> content) {
        // Copying into a LinkedHashMap keeps the source map's iteration order, and later changes
        // to the caller's map do not show here.
        this.content = new LinkedHashMap<>(content);
    }

    public JsonNode get(String key) {
        return content.get(key);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (Map.Entry<String, JsonNode> entry : content.entrySet()) {
            // A length above 1 means an entry already follows the opening brace, so a comma goes
            // before every entry but the first; an empty map prints {}.
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append('"').append(entry.getKey()).append("\":").append(entry.getValue());
        }
        return builder.append('}').toString();
    }
}
