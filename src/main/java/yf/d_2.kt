package yf

// kotlin.coroutines.Continuation<T> under its shrunk name.
typealias d_2<T> = kotlin.coroutines.Continuation<T>
