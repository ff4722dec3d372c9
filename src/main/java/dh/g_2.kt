package dh

// kotlinx.serialization.descriptors.SerialDescriptor under its shrunk name.
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
