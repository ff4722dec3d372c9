package app.text

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A TextValue is written as its describe() text, and a string is read back as a TextValue that
 * describes itself with that string.
 */
object TextValueSerializer : KSerializer<TextValue> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.text.TextValue", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: TextValue) {
        encoder.encodeString(value.describe())
    }

    override fun deserialize(decoder: Decoder): TextValue {
        val text = decoder.decodeString()
        return object : TextValue() {
            override fun describe(): String = text
        }
    }
}
