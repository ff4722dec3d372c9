// Stand-in for library guard helpers (a shrunk name): kotlinx-coroutines' ensureActive and kotlinx-serialization's
// "Element ... is not a ..." failure.
package guards;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.JobKt;

public final class Guards {
    private Guards() {
    }

    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    public static void failCast(Object element, String expected) {
        throw new IllegalArgumentException("Element " + Reflection.getOrCreateKotlinClass(element.getClass()) + " is not a " + expected);
    }
}
