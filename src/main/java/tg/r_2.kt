package tg

// Stand-in for kotlinx.coroutines' internal ScopeCoroutine (a shrunk name): a scope over uCont that has no
// children, so U(state) completes it at once and returns the final state.
open class r_2<T>(@JvmField val d: yf.d_2<T>) {
    private var completed = false

    fun U(proposedUpdate: Any?): Any? {
        check(!completed) { "Job $this is already complete or completing" }
        completed = true
        return proposedUpdate
    }
}
