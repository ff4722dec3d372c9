package app.article;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Scheduler;

import og.d0_2;

import app.util2.BaseViewModel;

import bridge.repository.BridgeService;

public final class ArticleViewModel extends BaseViewModel {
    public final BridgeService repository;

    public final Scheduler ioScheduler;

    public final Scheduler uiScheduler;

    /**
     * Starts non-null because ResourceUpdater throws if it reads null here; setting it to null
     * breaks later updates.
     */
    public final MutableLiveData<BridgeViewState> state = new MutableLiveData<>(new BridgeViewState(null, 1, null));

    public ArticleViewModel(BridgeService bridgeRepository, Scheduler io, Scheduler ui) {
        d0_2.h(bridgeRepository, "bridgeRepository");
        d0_2.h(io, "io");
        d0_2.h(ui, "ui");
        this.repository = bridgeRepository;
        this.ioScheduler = io;
        this.uiScheduler = ui;
    }
}
