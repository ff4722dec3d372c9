/*
 * Holds a coroutine context as a left-leaning chain, each node pairing an older context with one
 * newest element. Lookups start at the newest element, so a later element shadows an earlier one
 * with the same key, while fold runs oldest first, which sets the order toString prints.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val left: CoroutineContext,
    val element: CoroutineContext.Element
) : CoroutineContext, Serializable {

    /**
     * Adding the empty context returns this unchanged; otherwise the added context's elements are
     * folded in one at a time with PlusOperation, starting from this.
     */
    override operator fun plus(context: CoroutineContext): CoroutineContext {
        var receiver: CoroutineContext
        if (context === EmptyCoroutineContext) receiver = this 
        else {
            receiver = context.fold(this, PlusOperation)
        }
        return receiver
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // A match in the newest element leaves just left; otherwise the key is removed from left,
        // reusing this if nothing changed and keeping only element if left empties, e.g. (a, b)
        // minus a's key gives b.
        if (this.element.get(key) != null) return this.left 
        else {
            val context = this.left.minusKey(key)
            return when {
                context === this.left -> this 
                context === EmptyCoroutineContext -> this.element 
                else -> CombinedContext(context, element)
            }
        }
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {

        // Loops rather than recursing, checking the newest element first, then delegates to left
        // once it is no longer a chain.
        var cur: CombinedContext = this
        while (true) {
            val receiver: E? = cur.element.get(key)
            if (receiver != null) return receiver
            val next: CoroutineContext = cur.left
            if (next is CombinedContext) cur = next 
            else {
                return next.get(key)
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Left is folded first, so elements reach operation from oldest to newest.
        val receiver: R = this.left.fold(initial, operation)
        var receiver2: CoroutineContext.Element = this.element
        return operation.invoke(receiver, receiver2)
    }

    override fun hashCode(): Int {
        // Summing ignores order, in line with equals, which also ignores order.
        var receiver: Int = this.left.hashCode()
        return receiver + this.element.hashCode()
    }

    // Equal when both chains have the same length and every element of this chain is found in the other.
    override fun equals(other: Any?): Boolean {
        var receiver: Boolean = false
        if (this !== other) {
            if (other is CombinedContext) {
                var cur: CombinedContext = other
                // Counts start at 2 because a node holds at least two elements; for ((a, b), c)
                // the loop adds one, giving 3.
                var size2: Int = 2
                while (true) {
                    val opt: CombinedContext? = cur.left as? CombinedContext
                    if (opt == null) break
                    size2++
                    cur = opt
                }
                var cur2: CombinedContext = this
                var size: Int = 2
                while (true) {
                    val opt: CombinedContext? = cur2.left as? CombinedContext
                    if (opt == null) break
                    size++
                    cur2 = opt
                }
                if (size2 != size) {
                    return receiver
                }
                var cur3: CombinedContext = this
                while (true) {
                    // Each element of this chain must be what other's lookup by that element's key
                    // returns.
                    var receiver2: Boolean = other[cur3.element.key] == cur3.element
                    if (!receiver2) {
                        return receiver
                    }
                    val next: CoroutineContext = cur3.left
                    if (next is CombinedContext) cur3 = next 
                    else {
                        // The innermost left is taken to be a single Element and checked the same
                        // way.
                        val last = next as CoroutineContext.Element
                        receiver = other[last.key] == last
                        break
                    }
                }
            } else {
                return receiver
            }
        } else {
            return true
        }
        return receiver
    }

    override fun toString(): String {
        var b = StringBuilder().append('[')
        // Folding from an empty string lists the elements oldest first, e.g. [a, b].
        b = b.append(fold("", ToStringOperation)).append(']')
        return b.toString()
    }

    object ToStringOperation : Function2<String, CoroutineContext.Element, String> {

        override fun invoke(acc: String, element: CoroutineContext.Element): String {
            val str = when {
                // An empty accumulator marks the first element, so no separator goes before it.
                acc.isEmpty() -> element.toString() 
                else -> {
                    var b = StringBuilder().append(acc).append(", ")
                    b = b.append(element.toString())
                    b.toString()
                }
            }
            return str
        }
    }
}
