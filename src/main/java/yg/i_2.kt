package yg

// kotlinx.serialization.SerializationException under its shrunk name.
typealias i_2 = kotlinx.serialization.SerializationException
