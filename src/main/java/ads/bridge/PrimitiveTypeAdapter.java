/*
 * Gson adapter for strings when kind is 0 and for Booleans for any other kind, chosen per instance
 * by the constructor argument. Both read paths consume a JSON null and return null, and each mode
 * also accepts the other's token form.
 */
package ads.bridge;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class PrimitiveTypeAdapter<T> extends TypeAdapter<T> {
    public final int kind;

    @Override
    public final T read(JsonReader jsonReader2) throws IOException {
        switch (this.kind) {
            case 0: {
                JsonToken token = jsonReader2.peek();
                if (token != JsonToken.NULL) {
                    // A boolean token becomes text, e.g. true reads as "true"; any other token
                    // goes to nextString, which also accepts JSON numbers.
                    return token == JsonToken.BOOLEAN ? (T) Boolean.toString(jsonReader2.nextBoolean()) : (T) jsonReader2.nextString();
                }
                jsonReader2.nextNull();
                return null;
            }
            default: {
                JsonToken token = jsonReader2.peek();
                if (token == JsonToken.NULL) {
                    jsonReader2.nextNull();
                    return null;
                }
                // Boolean.parseBoolean gives true only for "true" in any letter case, so a string
                // such as "yes" reads as false.
                Boolean bln = token == JsonToken.STRING ? Boolean.parseBoolean(jsonReader2.nextString()) : Boolean.valueOf(jsonReader2.nextBoolean());
                return (T) bln;
            }
        }
    }

    @Override
    public final void write(JsonWriter jsonOutput, T t) throws IOException {
        switch (this.kind) {
            case 0:
                jsonOutput.value((String) t);
                return;
            default:
                Boolean bln = (Boolean) t;
                if (bln == null) {
                    jsonOutput.nullValue();
                    return;
                } else {
                    // jsonValue writes the text as a raw literal, so the Boolean appears as an
                    // unquoted true or false.
                    jsonOutput.jsonValue(true != bln ? "false" : "true");
                    return;
                }
        }
    }

    public PrimitiveTypeAdapter(int n) {
        kind = n;
    }
}
