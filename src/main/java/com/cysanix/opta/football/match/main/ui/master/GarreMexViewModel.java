/*
 * Loads one match and its commentary from the repository, exposes both as LiveData for a screen,
 * and sends page-view tracking events for that match. The constructor starts both fetches at once.
 * Each fetch is subscribed on ioScheduler, delivers on uiScheduler, and is held in a
 * CompositeDisposable that onCleared empties. The public static methods repeat the bodies of the
 * fetch callbacks for callers that pass the view model in as an argument.
 */
package com.cysanix.opta.football.match.main.ui.master;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cysanix.opta.football.core.models.CommentaryData;
import com.cysanix.opta.football.core.models.CommentaryEntry;
import com.cysanix.opta.football.core.models.Match;
import com.cysanix.opta.football.match.main.data.MatchRepository;
import com.cysanix.tracker.core.TrackingBroadcaster;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.CrashLogger;

import app.broadcast.ActivityEvent;
import app.broadcast.EventRecord;

public final class GarreMexViewModel extends ViewModel {
    private final String matchId;
    private final MatchRepository matchRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    private final TrackingBroadcaster trackingBroadcaster;
    /**
     * Stays without a value if the match fetch fails, because that error path only logs.
     */
    private final MutableLiveData<Match> match;
    private final MutableLiveData<List<CommentaryEntry>> commentary;
    /**
     * Collects both fetch subscriptions so that onCleared can dispose of them together.
     */
    private final CompositeDisposable disposables;

    public final MutableLiveData<Match> getMatch() {
        return this.match;
    }

    public final MutableLiveData<List<CommentaryEntry>> getCommentary() {
        return this.commentary;
    }

    /**
     * The commentary and events trackers share the overview page name and differ only in the
     * section label, while lineups and stats use their own page names and no section label.
     */
    public final void trackCommentary() {
        this.trackingBroadcaster.events.onNext(new ActivityEvent(new EventRecord("Match - Overview", this.matchId, "commentary", 8), null, null));
    }

    public final void trackEvents() {
        this.trackingBroadcaster.events.onNext(new ActivityEvent(new EventRecord("Match - Overview", this.matchId, "events", 8), null, null));
    }

    public final void trackLineups() {
        String page = "Match - Lineups";
        this.trackingBroadcaster.events.onNext(new ActivityEvent(new EventRecord(page, this.matchId, null, 12), null, null));
    }

    public final void trackStats() {
        String page = "Match - Stats";
        this.trackingBroadcaster.events.onNext(new ActivityEvent(new EventRecord(page, this.matchId, null, 12), null, null));
    }

    public GarreMexViewModel(String matchId, MatchRepository matchRepository, Scheduler ioScheduler, Scheduler uiScheduler, TrackingBroadcaster trackingBroadcaster) {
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
        this.match = new MutableLiveData();
        this.commentary = new MutableLiveData();
        this.disposables = new CompositeDisposable();
        // These calls run after every field is assigned, because the fetches read the repository,
        // schedulers and disposables, and their callbacks write the LiveData fields.
        this.getMatch(this.matchId);
        this.getMatchCommentary(this.matchId);
    }

    private final void getMatch(String matchId) {
        if (matchId != null) {
            // setValue may only be called on the main thread, so results are switched to
            // uiScheduler before the callback runs, while the repository call itself is subscribed
            // on ioScheduler.
            Disposable disposable = this.matchRepository.getMatch(matchId).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).subscribe(match -> {
                this.match.setValue(match);
            }, e -> {
                CrashLogger.e(e);
            });
            this.disposables.add (disposable);
        }
    }

    private final void getMatchCommentary(String matchId) {
        if (matchId != null) {
            // Only the entry list is kept from the commentary data.
            Disposable disposable = this.matchRepository.getCommentary(matchId).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).subscribe(data -> {
                this.commentary.setValue(data.getCommentaryEntries());
            }, e -> {
                // On failure the screen gets an empty commentary list.
                this.commentary.setValue(CollectionsKt.emptyList());
                CrashLogger.e(e);
            });
            this.disposables.add (disposable);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing here stops in-flight fetches from writing to LiveData after the view model is
        // gone, and clear leaves the container usable afterwards.
        this.disposables.clear();
    }

    // The fetch callbacks as statics, under the names the shared consumer classes call
    // (ResultConsumer: c, ViewModelConsumer: a, ResourceCallbackDispatcher).
    public static void c(GarreMexViewModel viewModel, Match match) {
        viewModel.match.setValue(match);
    }

    /**
     * Only logs the error: the viewModel argument is not used and match keeps its current value.
     */
    public static void a(GarreMexViewModel viewModel, Throwable e) {
        CrashLogger.e(e);
    }

    /**
     * Matches the success path of the commentary fetch. There is no static for that fetch's error
     * path, which also posts an empty list.
     */
    public static void onCommentaryLoaded(GarreMexViewModel viewModel, CommentaryData data) {
        viewModel.commentary.setValue(data.getCommentaryEntries());
    }
}
