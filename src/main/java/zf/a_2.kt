package zf

// kotlin's CoroutineSingletons (internal there) under a shrunk name: COROUTINE_SUSPENDED is the marker.
object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
