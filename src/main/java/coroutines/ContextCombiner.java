// Stand-in for kotlinx-coroutines' CoroutineContextKt (a shrunk name): combines a coroutine's context with an added one.
package coroutines;

import coroutinecontext.ExecutionContext;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.CoroutineContextKt;

public final class ContextCombiner {
    private ContextCombiner() {
    }

    public static boolean hasCopyableElements(CoroutineContext context) {
        return context.fold(Boolean.FALSE, (Boolean result, CoroutineContext.Element element) -> result || element instanceof CopyableThreadContextElement);
    }

    // Only the withContext path (isNewCoroutine false) calls this; the library folds the copies there as it does for
    // newCoroutineContext(context, added).
    public static ExecutionContext foldCopies(CoroutineContext original, CoroutineContext added, boolean isNewCoroutine) {
        return ExecutionContext.of(CoroutineContextKt.newCoroutineContext(original, added));
    }

    public static ExecutionContext newContext(LaunchScope scope, CoroutineContext context) {
        return ExecutionContext.of(CoroutineContextKt.newCoroutineContext(scope, context));
    }
}
