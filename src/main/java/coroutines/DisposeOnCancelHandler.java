// Stand-in for kotlinx-coroutines' DisposeOnCancel (a shrunk name): disposes the resource when the call is cancelled.
package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisposeOnCancelHandler implements Function1<Throwable, Unit> {
    private final DisposableResource resource;
    // The handler kind the shrunk code passes along (1: dispose on cancel).
    final int kind;

    public DisposeOnCancelHandler(DisposableResource resource, int kind) {
        this.resource = resource;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        resource.dispose();
        return Unit.INSTANCE;
    }
}
