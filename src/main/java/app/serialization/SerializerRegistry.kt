/*
 * Keeps a fixed lookup from Kotlin classes to the built-in kotlinx serializers for String, Unit,
 * the primitives and the primitive arrays, and adds a String extension that upper-cases only the
 * first character.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.*
import kotlin.reflect.KClass

internal object SerializerRegistry {
    /**
     * Every key is distinct, so the map holds all 18 pairs; values are typed KSerializer<*>, so a
     * caller must cast after a lookup.
     */
    val serializersByType: Map<KClass<*>, KSerializer<*>> = listOf(
        String::class to String.serializer(),
        Char::class to Char.serializer(),
        CharArray::class to CharArraySerializer(),
        Double::class to Double.serializer(),
        DoubleArray::class to DoubleArraySerializer(),
        Float::class to Float.serializer(),
        FloatArray::class to FloatArraySerializer(),
        Long::class to Long.serializer(),
        LongArray::class to LongArraySerializer(),
        Int::class to Int.serializer(),
        IntArray::class to IntArraySerializer(),
        Short::class to Short.serializer(),
        ShortArray::class to ShortArraySerializer(),
        Byte::class to Byte.serializer(),
        ByteArray::class to ByteArraySerializer(),
        Boolean::class to Boolean.serializer(),
        BooleanArray::class to BooleanArraySerializer(),
        Unit::class to Unit.serializer(),
    ).toTypedArray().toMap()

    /**
     * Returns the string unchanged when it is empty or its first character is not lower case; the
     * rest of the string is never altered.
     */
    fun String.capitalize() =
        if (isNotEmpty()) {
            buildString {
                append(
                    if (this@capitalize[0].isLowerCase()) {
                        this@capitalize[0].toString().uppercase().let {
                            // 'ŉ' keeps its full upper-case form instead of being title-cased
                            if (it.length > 1 && this@capitalize[0] != 'ŉ') {
                                // Multi-character upper forms shrink to one capital followed by
                                // lower case, so "ßa" becomes "Ssa"; single-character forms use
                                // titlecase instead, which turns 'ǆ' into 'ǅ'.
                                it[0] + it.substring(1).lowercase()
                            } else {
                                this@capitalize[0].titlecase()
                            }
                        }
                    } else {
                        this@capitalize[0].toString()
                    }
                )
                append(this@capitalize.substring(1))
            }
        } else {
            this
        }
}
