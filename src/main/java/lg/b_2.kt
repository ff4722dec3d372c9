package lg

// kotlin.reflect.KClass<T> under its shrunk name.
typealias b_2<T> = kotlin.reflect.KClass<T>
