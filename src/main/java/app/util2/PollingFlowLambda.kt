package app.util2

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Waits the initial delay, then emits once per interval while the condition holds
suspend inline fun FlowCollector<Unit>.pollingFlowLambda(
    initialDelaySeconds: Int,
    crossinline condition: () -> Boolean,
    intervalSeconds: Int
) {
    // The condition is first checked only after this delay, so even a false condition waits it
    // out.
    delay(timeMillis = TimeUnit.SECONDS.toMillis(initialDelaySeconds.toLong()))
    while (condition()) {
        emit(Unit)
        // The interval starts after emit returns, so a slow collector lengthens each cycle.
        delay(timeMillis = TimeUnit.SECONDS.toMillis(intervalSeconds.toLong()))
    }
}
