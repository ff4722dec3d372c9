package rg

// kotlinx.coroutines.flow.Flow<T> under its shrunk name.
typealias e_2<T> = kotlinx.coroutines.flow.Flow<T>
