/*
 * Turns a Single into an Observable source: each subscription wraps the subscriber's emitter and
 * the Single in a new ResourceAdapter, whose base reads the Single through getData.
 */
package app.article;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;

public final class SingleObservable<T> implements ObservableOnSubscribe {
    public final Single source;

    public SingleObservable(Single single) {
        this.source = single;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Single source = this.source;
        // Constructed only for its effect on the emitter.
        new ResourceAdapter(null, emitter, source);
    }
}
