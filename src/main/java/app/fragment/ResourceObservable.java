package app.fragment;

import com.cysanix.network2.core.resource.SimpleResource;

import io.reactivex.ObservableEmitter;
import io.reactivex.Single;

public final class ResourceObservable<T> implements io.reactivex.ObservableOnSubscribe {
    public final Single single;

    public ResourceObservable(Single single) {
        this.single = single;
    }

    /**
     * Each subscription creates a new SimpleResource for its own emitter. The Single is shared
     * across subscriptions.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Single single = this.single;
        // Created only for its effect on the emitter; the instance is not kept.
        new SimpleResource(null, emitter) {
            @Override
            public Single getData() {
                return single;
            }
        };
    }
}
