/*
 * Keeps a match id together with the repository, both schedulers and the tracker, and hands them
 * unchanged to a new match view model each time create is called.
 */
package com.cysanix.opta.football.match.main.ui.master;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cysanix.opta.football.match.main.data.MatchRepository;
import com.cysanix.tracker.core.TrackingBroadcaster;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the match id and dependencies into GarreMexViewModel, which has no no-argument
 * constructor.
 */
public final class GarreMexViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Held for the factory's whole lifetime and shared by every view model it builds.
     */
    private final String matchId;
    private final MatchRepository matchRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    private final TrackingBroadcaster trackingBroadcaster;

    /**
     * Each call returns a fresh instance, so keeping one across configuration changes is left to
     * the ViewModelProvider that calls this.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is ignored and a GarreMexViewModel is always returned. Asking for any
        // other type fails with a cast error at the caller.
        return (T)(new GarreMexViewModel(this.matchId, this.matchRepository, this.ioScheduler, this.uiScheduler, this.trackingBroadcaster));
    }

    /**
     * Only stores the arguments. No fetch starts until create builds the view model, whose
     * constructor begins loading at once.
     */
    public GarreMexViewModelFactory(String matchId, MatchRepository matchRepository, Scheduler ioScheduler, Scheduler uiScheduler, TrackingBroadcaster trackingBroadcaster) {
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        Intrinsics.checkNotNullParameter(matchRepository, "matchRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        Intrinsics.checkNotNullParameter(trackingBroadcaster, "trackingBroadcaster");
        this.matchId = matchId;
        this.matchRepository = matchRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.trackingBroadcaster = trackingBroadcaster;
    }
}
