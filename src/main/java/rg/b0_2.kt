package rg

// kotlinx.coroutines.flow.Flow<T> under its shrunk name.
typealias b0_2<T> = kotlinx.coroutines.flow.Flow<T>
