/*
 * Supplies ViewModelProvider with ArticleViewModel instances built from the repository and
 * schedulers given here. create ignores which class is asked for and returns a new
 * ArticleViewModel cast to T.
 */
package app.article;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import bridge.repository.BridgeService;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleViewModelFactory implements ViewModelProvider.Factory {
    public final BridgeService repository;

    public final Scheduler ioScheduler;

    public final Scheduler uiScheduler;

    public ArticleViewModelFactory(BridgeService bridgeRepository, Scheduler io, Scheduler ui) {
        Intrinsics.checkNotNullParameter(bridgeRepository, "bridgeRepository");
        this.repository = bridgeRepository;
        // Only the repository is checked here; null schedulers are caught later by the
        // ArticleViewModel constructor.
        this.ioScheduler = io;
        this.uiScheduler = ui;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new ArticleViewModel(this.repository, this.ioScheduler, this.uiScheduler);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // Defers to the interface default, which ignores the extras and calls the one-argument
        // create.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }
}
