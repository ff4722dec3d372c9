// Stand-in for kotlinx-coroutines' use of kotlin.coroutines.CoroutineContext (a shrunk name): a context whose plus stays
// an ExecutionContext, so the combined contexts in HeroBlockMapper keep their type. Wraps the real context.
package coroutinecontext;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface ExecutionContext extends CoroutineContext {
    @Override
    ExecutionContext plus(CoroutineContext context);

    static ExecutionContext of(CoroutineContext context) {
        return context instanceof ExecutionContext ? (ExecutionContext) context : new Wrapped(context);
    }

    final class Wrapped implements ExecutionContext {
        final CoroutineContext context;

        Wrapped(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return context.fold(initial, operation);
        }

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return context.get(key);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return of(context.minusKey(key));
        }

        // A sum that adds nothing is this same context, so callers can compare by reference.
        @Override
        public ExecutionContext plus(CoroutineContext other) {
            CoroutineContext sum = context.plus(other instanceof Wrapped ? ((Wrapped) other).context : other);
            return sum == context ? this : of(sum);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Wrapped ? context.equals(((Wrapped) other).context) : context.equals(other);
        }

        @Override
        public int hashCode() {
            return context.hashCode();
        }

        @Override
        public String toString() {
            return context.toString();
        }
    }
}
