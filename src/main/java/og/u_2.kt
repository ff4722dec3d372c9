package og

// Stand-in for kotlinx.coroutines' internal CompletedWithCancellation (a shrunk name): a result with the
// handler to run if it is cancelled.
data class u_2(@JvmField val a: Any?, @JvmField val b: Function1<*, *>)
