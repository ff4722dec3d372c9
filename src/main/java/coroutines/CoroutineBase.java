// Stand-in for kotlinx-coroutines' AbstractCoroutine (a shrunk name): start takes the start mode as the compiled code
// passes it, CoroutineStart's ordinal plus one (1 DEFAULT, 2 LAZY, 3 ATOMIC, 4 UNDISPATCHED).
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineStart;

public abstract class CoroutineBase<T> extends AbstractCoroutine<T> implements LaunchedJob {
    protected CoroutineBase(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final <R> void start(int start, R receiver, Function2 block) {
        start(CoroutineStart.values()[start - 1], receiver, block);
    }
}
