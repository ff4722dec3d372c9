// Stand-in for room-ktx's TransactionElement (a shrunk name; internal in the served library): the
// coroutine context element of an open Room transaction, holding its dispatcher.
package database

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class TransactionScope(@JvmField val dispatcher: ContinuationInterceptor) : CoroutineContext.Element {
    companion object KEY : CoroutineContext.Key<TransactionScope>

    override val key: CoroutineContext.Key<TransactionScope>
        get() = KEY
}
