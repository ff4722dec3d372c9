// Stand-in for kotlinx.coroutines' Mutex state Empty (a shrunk name; private in the served
// library): a mutex state with no waiters, holding its lock marker.
package locking

class LockedResult(@JvmField val locked: Any) {
    override fun toString(): String = "Empty[$locked]"
}
