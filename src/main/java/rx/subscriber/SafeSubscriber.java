/*
 * Consumes a Flowable with one callback for values and one for errors, keeping the upstream
 * Subscription in the inherited reference. That reference is also the lifecycle: it is set once in
 * onSubscribe and replaced by CANCELLED on a terminal signal, cancel or dispose. After that,
 * values are ignored and late errors go to the global RxJava handler. Completion runs an empty
 * action.
 */
package rx.subscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;

public final class SafeSubscriber<T> extends AtomicReference<Subscription> implements FlowableSubscriber<T>, Subscription, Disposable {

    public final Consumer<? super T> onNextConsumer;

    public final Consumer<? super Throwable> onErrorConsumer;

    public final Action onCompleteAction;

    public final Consumer<? super Subscription> onSubscribeConsumer;

    public SafeSubscriber(Consumer onNext, Consumer onError) {
        super();
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = Functions.EMPTY_ACTION;
        // RequestMax asks the upstream for Long.MAX_VALUE on subscribe, so this subscriber applies
        // no backpressure.
        this.onSubscribeConsumer = FlowableInternalHelper.RequestMax.INSTANCE;
    }

    // Completion from the upstream.
    @Override
    public final void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            // Marked cancelled before the action runs, so a repeated terminal signal does nothing.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onCompleteAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }

    // Error from the upstream.
    @Override
    public final void onError(Throwable error) {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onErrorConsumer.accept(error);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A failing error consumer loses neither error: both reach the global handler in
                // one CompositeException.
                RxJavaPlugins.onError(new CompositeException(error, ex));
            }
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    public final boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this);
    }

    // Next value from the upstream.
    @Override
    public final void onNext(T item) {
        if (!isDisposed()) {
            try {
                this.onNextConsumer.accept(item);
            } catch (Throwable ex) {
                // Fatal errors are rethrown; others cancel the upstream and go to onError, so the
                // error consumer sees the value consumer's failure.
                Exceptions.throwIfFatal(ex);
                ((Subscription) get()).cancel();
                onError(ex);
            }
        }
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    // Subscription from the upstream.
    @Override
    public final void onSubscribe(Subscription subscription) {
        // setOnce refuses a second subscription and cancels it.
        if (SubscriptionHelper.setOnce(this, subscription)) {
            try {
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // If the initial request throws, the upstream is cancelled and the failure reaches
                // the error consumer.
                subscription.cancel();
                onError(ex);
            }
        }
    }

    /**
     * Needs onSubscribe to have stored the subscription first.
     */
    @Override
    public final void request(long n) {
        ((Subscription) get()).request(n);
    }
}
