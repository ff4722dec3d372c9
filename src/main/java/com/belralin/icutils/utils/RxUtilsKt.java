/*
 * Provides two Rx helpers. The first is a property delegate whose CompositeDisposable is cleared
 * each time the fragment's current view lifecycle reaches ON_DESTROY. The second wraps a function
 * so it runs on the io scheduler and delivers its result on the Android main thread.
 */
package com.belralin.icutils.utils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class RxUtilsKt {
    // Delegate that hands out a CompositeDisposable tied to the fragment's view lifecycle
    public static final ReadOnlyProperty<Fragment, CompositeDisposable> lifecycleDisposable(final Fragment fragment) {
        // One instance answers every read of the property and re-attaches itself to each new view
        // lifecycle the fragment publishes.
        final class LifecycleDisposable implements ReadOnlyProperty<Fragment, CompositeDisposable>, LifecycleObserver {
            public LifecycleOwner lifecycleOwner;
            public final CompositeDisposable disposables = new CompositeDisposable();

            public LifecycleDisposable(Fragment hostFragment) {
                // The fragment itself is the LiveData owner, so updates stop once the fragment is
                // destroyed. A null owner means no view exists, and in that case the observer only
                // detaches.
                hostFragment.getViewLifecycleOwnerLiveData().observe(hostFragment, owner -> {
                    // Move this observer from the previous view lifecycle to the current one
                    if (lifecycleOwner != null) {
                        lifecycleOwner.getLifecycle().removeObserver(this);
                    }
                    lifecycleOwner = owner;
                    if (owner != null) {
                        owner.getLifecycle().addObserver(this);
                    }
                });
            }

            @Override
            public final CompositeDisposable getValue(Fragment thisRef, KProperty<?> property) {
                return this.disposables;
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                // clear() disposes everything added but keeps the container usable, so the same
                // disposables field serves the next view.
                this.disposables.clear();
            }
        }
        return new LifecycleDisposable(fragment);
    }

    public static <T> Single<T> asSingleOnIo(Function0<? extends T> function0) {
        Scheduler io = Schedulers.io();
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // The callable runs on an io thread when the Single is subscribed, not when this method is
        // called. A thrown exception or a null result reaches onError.
        Single<T> subscribed = new SingleFromCallable<T>(function0::invoke).subscribeOn(io);
        Single<T> observed = subscribed.observeOn(mainThread);
        return observed;
    }
}
