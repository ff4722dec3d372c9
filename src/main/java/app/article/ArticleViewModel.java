/*
 * Holds what the article screen needs: the repository, a scheduler for background work, one for
 * delivering results, and the observable screen state.
 */
package app.article;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import app.util2.BaseViewModel;

import bridge.repository.BridgeService;

public final class ArticleViewModel extends BaseViewModel {
    public final BridgeService repository;

    public final Scheduler ioScheduler;

    public final Scheduler uiScheduler;

    /**
     * Seeded with a state rather than left empty, because ResourceUpdater throws when getValue
     * returns null.
     */
    public final MutableLiveData<BridgeViewState> state = new MutableLiveData<>(new BridgeViewState(null));

    public ArticleViewModel(BridgeService bridgeRepository, Scheduler io, Scheduler ui) {
        Intrinsics.checkNotNullParameter(bridgeRepository, "bridgeRepository");
        Intrinsics.checkNotNullParameter(io, "io");
        Intrinsics.checkNotNullParameter(ui, "ui");
        this.repository = bridgeRepository;
        this.ioScheduler = io;
        this.uiScheduler = ui;
    }
}
