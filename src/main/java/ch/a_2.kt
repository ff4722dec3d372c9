package ch

// A serializer (kotlinx.serialization.KSerializer) under its shrunk name; CommonUtils2.getDescriptor reads its descriptor.
typealias a_2 = kotlinx.serialization.KSerializer<*>
