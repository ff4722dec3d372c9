package app.serialization

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

internal object SerializerRegistry {
    /**
     * Built from pairs, so a repeated key would keep its last serializer. Lookups need the exact
     * KClass.
     */
    val serializersByType: Map<KClass<*>, KSerializer<*>> = listOf(
        String::class to StringSerializer,
        Char::class to CharSerializer,
        CharArray::class to CharArraySerializer,
        Double::class to DoubleSerializer,
        DoubleArray::class to DoubleArraySerializer,
        Float::class to FloatSerializer,
        FloatArray::class to FloatArraySerializer,
        Long::class to LongSerializer,
        LongArray::class to LongArraySerializer,
        Int::class to IntSerializer,
        IntArray::class to IntArraySerializer,
        Short::class to ShortSerializer,
        ShortArray::class to ShortArraySerializer,
        Byte::class to ByteSerializer,
        ByteArray::class to ByteArraySerializer,
        Boolean::class to BooleanSerializer,
        BooleanArray::class to BooleanArraySerializer,
        Unit::class to UnitSerializer,
    ).toTypedArray().toMap()

    /**
     * An empty string is returned as is. Only the first character can change.
     */
    fun String.capitalize() =
        if (isNotEmpty()) {
            buildString {
                append(
                    if (this@capitalize[0].isLowerCase()) {
                        this@capitalize[0].toString().uppercase().let {
                            // 'ŉ' keeps its full upper-case form instead of being title-cased
                            if (it.length > 1 && this@capitalize[0] != 'ŉ') {
                                // Upper-casing can turn one character into several, so the first
                                // is kept and the rest lowered, e.g. "ß" gives "Ss".
                                it[0] + it.substring(1).lowercase()
                            } else {
                                // A single-character upper form is replaced by the title-case
                                // form.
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
