package app.core

// Stand-in for kotlinx.coroutines' internal JobSupportKt (a shrunk name): q marks a completion still waiting
// for children; o(state) is the state with no incomplete box around it.
object n3_2 {
    @JvmField
    val q = tg.t_2("COMPLETING_WAITING")

    @JvmStatic
    fun o(state: Any?): Any? = state
}
