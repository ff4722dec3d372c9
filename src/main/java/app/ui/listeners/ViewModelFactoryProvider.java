package app.ui.listeners;

import melvevia.MelveVia;
import app.util2.CoroutineDispatchers;
import bridge.repository.BridgeService;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so one shared instance serves every fragment. Each call builds a new factory
 * from the MelveVia dispatchers and storage, using the RxJava io scheduler and the Android
 * main-thread scheduler.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

    public ViewModelFactoryProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MelveVia bridge = MelveVia.INSTANCE;
        CoroutineDispatchers coroutineDispatchers = bridge.getCoroutineDispatchers();
        BridgeService storage = bridge.getStorage();
        Scheduler io2 = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(io2, "io()");
        Scheduler mainThread = AndroidSchedulers.mainThread();
        return new PollViewModelFactory(coroutineDispatchers, storage, io2, mainThread);
    }
}
