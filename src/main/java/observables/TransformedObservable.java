// Stand-in for RxJava's ObservableDebounce (a shrunk name; the library's class is final): each item waits for
// the Observable the selector gives it, and is dropped if the next item comes first.
package observables;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

public final class TransformedObservable<T, U> extends Observable<T> {
    private final Observable<T> debounced;

    public TransformedObservable(ObservableSource<T> source, Function<? super T, ? extends ObservableSource<U>> debounceSelector) {
        this.debounced = Observable.wrap(source).debounce(debounceSelector);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        debounced.subscribe(observer);
    }
}
