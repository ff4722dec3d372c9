package app.article;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import bridge.repository.BridgeService;

import io.reactivex.Scheduler;

import og.d0_2;

public final class ArticleViewModelFactory implements ViewModelProvider.Factory {
    public final BridgeService repository;

    public final Scheduler ioScheduler;

    public final Scheduler uiScheduler;

    /**
     * Only the repository is checked here; the schedulers are stored as given and checked when
     * ArticleViewModel is built.
     */
    public ArticleViewModelFactory(BridgeService bridgeRepository, Scheduler io, Scheduler ui) {
        d0_2.h(bridgeRepository, "bridgeRepository");
        this.repository = bridgeRepository;
        this.ioScheduler = io;
        this.uiScheduler = ui;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        d0_2.h(modelClass, "modelClass");
        // Every requested class gets an ArticleViewModel. The cast is unchecked, so a request for
        // another class fails in the caller.
        return (T) new ArticleViewModel(this.repository, this.ioScheduler, this.uiScheduler);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return g0_2.a(this, modelClass, extras);
    }
}
