/*
 * View model that exposes login results as UIEvent values through LiveData. It also carries the IO
 * and main dispatchers that callers such as SubmitClickListener use to run work. The sheet
 * observes events and reads its last value on dismiss.
 */
package app.login.sheet;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belralin.icutils.utils.ui.UIEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GenericLoginViewModel extends ViewModel {
    public final CoroutineDispatcher ioDispatcher;
    public final MutableLiveData<UIEvent<LoginResult>> mutableEvents;
    /**
     * Refers to the same LiveData object as mutableEvents, but is held without a type for
     * observers.
     */
    public final MutableLiveData events;
    public final CoroutineDispatcher uiDispatcher;

    /**
     * There are only two results and each is a singleton, so comparing against INSTANCE identifies
     * them.
     */
    public static abstract class LoginResult {

        public static final class Failure extends LoginResult {
            public static final Failure INSTANCE = new Failure();
        }

        public static final class Success extends LoginResult {
            public static final Success INSTANCE = new Success();
        }
    }

    public GenericLoginViewModel(CoroutineDispatcher ioDispatcher2, CoroutineDispatcher uiDispatcher2) {
        Intrinsics.checkNotNullParameter(ioDispatcher2, "ioDispatcher");
        Intrinsics.checkNotNullParameter(uiDispatcher2, "uiDispatcher");
        this.ioDispatcher = ioDispatcher2;
        this.uiDispatcher = uiDispatcher2;
        MutableLiveData<UIEvent<LoginResult>> liveData = new MutableLiveData<>();
        this.mutableEvents = liveData;
        this.events = liveData;
    }
}
