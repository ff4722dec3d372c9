package og

// Stand-in for kotlinx.coroutines' internal CompletedExceptionally (a shrunk name): a state failed with a.
open class t_2(@JvmField val a: Throwable) {
    override fun toString(): String = "CompletedExceptionally[$a]"
}
