package rx.subscriber;

import app.serialization.u0_2;

import df.e_2;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

import te.c_2;

/**
 * The held reference is the upstream subscription. CANCELLED marks a terminal or disposed state,
 * after which callbacks are ignored.
 */
public final class SafeSubscriber<T> extends AtomicReference<Subscription> implements c_2<T>, Subscription, Disposable {

    public final xe.c_2<? super T> onNextConsumer;

    public final xe.c_2<? super Throwable> onErrorConsumer;

    public final xe.a_2 onCompleteAction;

    public final xe.c_2<? super Subscription> onSubscribeConsumer;

    public SafeSubscriber(xe.c_2 onNext, xe.c_2 onError) {
        super();
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        // Only onNext and onError are configurable; the completion and subscription hooks are
        // fixed.
        this.onCompleteAction = ze.a_2.c;
        this.onSubscribeConsumer = e_2.INSTANCE;
    }

    // Completion from the upstream.
    @Override
    public final void a() {
        // The marker is set before the action runs, so completion fires at most once, even on
        // reentry.
        if (get() != jf.e_2.CANCELLED) {
            lazySet(jf.e_2.CANCELLED);
            try {
                this.onCompleteAction.run();
            } catch (Throwable ex) {
                // A failing completion action cannot go downstream, so it is reported globally.
                u0_2.w(ex);
                mf.a_2.b(ex);
            }
        }
    }

    // Error from the upstream.
    @Override
    public final void b(Throwable error) {
        if (get() != jf.e_2.CANCELLED) {
            lazySet(jf.e_2.CANCELLED);
            try {
                this.onErrorConsumer.accept(error);
            } catch (Throwable ex) {
                u0_2.w(ex);
                // Both the original error and the consumer's failure are reported together.
                mf.a_2.b(new we.a_2(error, ex));
            }
        } else {
            // Errors after termination are still reported, not dropped.
            mf.a_2.b(error);
        }
    }

    public final boolean isDisposed() {
        return get() == jf.e_2.CANCELLED;
    }

    @Override
    public final void cancel() {
        jf.e_2.h(this);
    }

    // Next value from the upstream.
    @Override
    public final void d(T item) {
        if (!isDisposed()) {
            try {
                this.onNextConsumer.accept(item);
            } catch (Throwable ex) {
                u0_2.w(ex);
                ((Subscription) get()).cancel();
                b(ex);
            }
        }
    }

    @Override
    public final void dispose() {
        jf.e_2.h(this);
    }

    // Subscription from the upstream.
    @Override
    public final void e(Subscription subscription) {
        if (jf.e_2.p(this, subscription)) {
            try {
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                u0_2.w(ex);
                // If the subscribe hook fails, the new subscription is cancelled and the failure
                // becomes the terminal error.
                subscription.cancel();
                b(ex);
            }
        }
    }

    @Override
    public final void request(long n) {
        ((Subscription) get()).request(n);
    }
}
