// Stand-in for kotlinx.coroutines' Symbol (a shrunk name; internal in the served library): a named
// marker value compared by identity.
package sync

class StateTag(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
