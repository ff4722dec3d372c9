/*
 * Checks that a TextValue prints as its describe() text and that TextValueSerializer writes it as
 * a bare JSON string and reads it back into a value with the same text.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.json.Json;
import org.junit.Test;

/** The text value in app/text: it prints, and is serialized, as its describe() text. */
public class TextPiecesTest {

    @Test
    public void textValueIsWrittenAndReadAsItsText() {
        TextValue value = new TextValue() {
            @Override
            public String describe() {
                return "Kick-off 15:00";
            }
        };
        assertEquals("Kick-off 15:00", value.toString());

        String json = Json.Default.encodeToString(TextValueSerializer.INSTANCE, value);
        assertEquals("\"Kick-off 15:00\"", json);
        // Decoding gives a new value whose describe() returns the same text, so the round trip
        // keeps only the text.
        assertEquals("Kick-off 15:00", Json.Default.decodeFromString(TextValueSerializer.INSTANCE, json).describe());
    }
}
