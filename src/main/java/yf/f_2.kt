package yf

// kotlin.coroutines.CoroutineContext under its shrunk name.
typealias f_2 = kotlin.coroutines.CoroutineContext
