/*
 * Runs one asynchronous fetch per instance and reports it to an Observable emitter as Resource
 * values: a loading resource carrying previousData, then a success or error resource, then
 * completion. The fetch is subscribed inside the constructor, so getData is called during
 * construction.
 */
package com.cysanix.network2.core.resource;

import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public abstract class SimpleResource<T> {

    private final T previousData;

    private final ObservableEmitter<Resource<T>> emitter;
    private final CompositeDisposable disposables;

    public SimpleResource(T previousData, ObservableEmitter<Resource<T>> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        this.previousData = previousData;
        this.emitter = emitter;
        this.disposables = new CompositeDisposable();
        // The subscription is kept in disposables so the cancellable registered below can stop it.
        disposables.add(fetchData()
                .doOnSubscribe(disposable -> emitLoading(this, disposable))
                .doOnSuccess(this::emitAndComplete)
                .subscribe());

        // Disposing the downstream Observable disposes the pending fetch, so no value is emitted
        // after cancellation.
        emitter.setCancellable(() -> disposables.dispose());
    }

    /**
     * The error carries previousData rather than null, alongside the throwable.
     */
    public static Resource toErrorResource(SimpleResource r, Throwable throwable) {
        // 2 = error
        return new Resource(2, r.previousData, throwable);
    }

    public static void emitLoading(SimpleResource r, Disposable disposable) {
        // 3 = loading
        r.emitter.onNext(new Resource(3, r.previousData, null));
    }

    private Single<Resource<T>> fetchData() {
        // Failures from getData or from the mapping arrive as a status-2 Resource, not as an error
        // signal, so the bare subscribe() only sees the success path.
        return getData().map(SimpleResource::toSuccessResource).onErrorReturn(throwable -> toErrorResource(this, throwable));
    }

    public abstract Single<T> getData();

    public static <R> Resource<R> toSuccessResource(R t) {
        // 1 = success
        return new Resource<>(1, t, null);
    }

    private void emitAndComplete(Resource<T> resource) {
        emitter.onNext(resource);
        // Completion follows the single terminal resource, so each instance emits at most two
        // values.
        emitter.onComplete();
    }

    // The doOnSuccess callback as a static, for the shared ResourceCallbackDispatcher.
    public static void emitResource(SimpleResource r, Resource resource) {
        r.emitAndComplete(resource);
    }
}
