/*
 * Adapts a Single to the SimpleResource base, which reports through the given ObservableEmitter.
 * pending runs while the super arguments are evaluated, so the Single is already in the
 * thread-local when the base constructor asks for it.
 */
package app.article;

import com.cysanix.network2.core.resource.SimpleResource;

import io.reactivex.ObservableEmitter;
import io.reactivex.Single;

public final class ResourceAdapter extends SimpleResource {
    public final Object initialData;

    public final ObservableEmitter emitter;

    public final Single source;

    // SimpleResource calls getData() from its constructor, before this one sets the fields: the
    // Single waits here for that call.
    private static final ThreadLocal<Single> PENDING = new ThreadLocal<>();

    private static ObservableEmitter pending(ObservableEmitter emitter, Single single) {
        PENDING.set(single);
        return emitter;
    }

    public ResourceAdapter(Object initialData, ObservableEmitter observableEmitter, Single single) {
        super(initialData, pending(observableEmitter, single));
        // Cleared as soon as super returns, so a later adapter on this thread never sees a stale
        // Single.
        PENDING.remove();
        this.initialData = initialData;
        this.emitter = observableEmitter;
        this.source = single;
    }

    @Override
    public final Single getData() {
        return this.source != null ? this.source : PENDING.get();
    }
}
