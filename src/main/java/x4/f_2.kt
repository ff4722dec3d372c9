package x4

// kotlinx.serialization.modules.SerializersModule under its shrunk name.
typealias f_2 = kotlinx.serialization.modules.SerializersModule
