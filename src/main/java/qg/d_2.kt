package qg

// kotlinx.coroutines.channels.BufferOverflow under its shrunk name.
typealias d_2 = kotlinx.coroutines.channels.BufferOverflow
