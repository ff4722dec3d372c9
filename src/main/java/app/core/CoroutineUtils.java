package app.core;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.rx2.RxSingleKt;

/**
 * The Kotlin library calls that compiled code reaches through one outlined class: lazy { } and
 * rxSingle { }.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * mode is the compiled form of LazyThreadSafetyMode: 1 SYNCHRONIZED, 2 PUBLICATION, 3 NONE.
     */
    public static <T> Lazy<T> lazy(int mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }

    public static <T> Single<T> rxSingle(Function2 block) {
        return RxSingleKt.rxSingle(EmptyCoroutineContext.INSTANCE, block);
    }
}
