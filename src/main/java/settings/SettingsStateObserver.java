/*
 * Callback run for each settings view state that builds the adapter list and submits it when
 * ready. A SettingsItemsMapper for the state is wrapped by RxUtilsKt.asSingleOnIo, errors go to
 * ThrowableReporter and success goes to ListSubmitter. The resulting subscription is held both in
 * a SerialDisposable and in the fragment's CompositeDisposable.
 */
package settings;

import com.belralin.icutils.utils.RxUtilsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxkotlin.SubscribersKt;

import uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel;

public final class SettingsStateObserver extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object it) {
        SettingsViewModel.SettingsViewState state = (SettingsViewModel.SettingsViewState) it;
        Intrinsics.checkNotNullParameter(state, "it");

        SettingsFragment settingsFragment = fragment;
        SettingsAdapter settingsAdapter = adapter;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Objects.requireNonNull(settingsFragment);
        Disposable submitList =
                SubscribersKt.subscribeBy(RxUtilsKt.asSingleOnIo(new SettingsItemsMapper(state)),
                ThrowableReporter.REPORTER,
                new ListSubmitter(settingsAdapter));
        // Setting the serial slot disposes the previous build, so an older state's list can no
        // longer be submitted once a newer state has arrived.
        this.pendingBuild.set(submitList);
        CompositeDisposable compositeDisposable =
                settingsFragment.getDisposables();
        Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
        // Also added to the fragment's disposables so a pending build is disposed along with them.
        compositeDisposable.add(submitList);
        return Unit.INSTANCE;
    }

    public SettingsStateObserver(SettingsFragment fragment, SettingsAdapter adapter) {
        super(1);
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public final SettingsFragment fragment;
    public final SettingsAdapter adapter;
    private final SerialDisposable pendingBuild = new SerialDisposable();
}
