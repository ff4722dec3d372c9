// Stand-in for RxJava's Schedulers defaults (a shrunk name): the shared computation scheduler as a field.
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class DefaultSchedulers {
    public static final Scheduler COMPUTATION = Schedulers.computation();

    private DefaultSchedulers() {
    }
}
