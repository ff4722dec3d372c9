/*
 * Decodes a JSON array one element at a time and drops each element whose decoding throws.
 * Encoding and the descriptor come unchanged from the plain list serializer built over the same
 * element serializer.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray

/**
 * A JSON list whose elements that fail to decode are left out instead of failing the whole list.
 */
class SafeListSerializer<T>(private val elementSerializer: KSerializer<T>) : KSerializer<List<T>> {

    private val listSerializer = ListSerializer(elementSerializer)

    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun serialize(encoder: Encoder, value: List<T>) = listSerializer.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): List<T> {
        // The cast fails with ClassCastException for any format other than JSON.
        val input = decoder as JsonDecoder
        // If the input is not an array, jsonArray throws and nothing catches it. Example:
        // [1,"x",3] with an Int serializer yields [1,3].
        return input.decodeJsonElement().jsonArray.mapNotNull { element ->
            runCatching { input.json.decodeFromJsonElement(elementSerializer, element) }.getOrNull()
        }
    }
}
