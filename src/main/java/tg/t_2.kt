package tg

// Stand-in for kotlinx.coroutines' internal Symbol (a shrunk name): a named marker compared by identity.
class t_2(@JvmField val a: String) {
    override fun toString(): String = "<$a>"
}
