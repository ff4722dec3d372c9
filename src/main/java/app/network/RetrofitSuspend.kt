package app.network

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// Suspends, then resumes with this exception from a task dispatched on the default dispatcher
internal suspend fun Exception.suspendAndThrow(): Nothing {
	suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
		Dispatchers.Default.dispatch(continuation.context, Runnable {
			// Resuming through intercepted() rethrows the exception on the coroutine's own
			// dispatcher, not on the Default thread running this task.
			continuation.intercepted().resumeWithException(this@suspendAndThrow)
		})
		COROUTINE_SUSPENDED
	}
}
