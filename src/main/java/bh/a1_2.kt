package bh

import app.serialization.SerializerRegistry
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

// kotlinx-serialization's built-in serializer table (BUILTIN_SERIALIZERS, private in PrimitivesKt) under a
// shrunk name: the app's SerializerRegistry holds the same table, so a is that one.
object a1_2 {
    @JvmField
    val a: Map<KClass<*>, KSerializer<*>> = SerializerRegistry.serializersByType
}
