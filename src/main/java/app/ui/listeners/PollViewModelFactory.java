/*
 * Keeps the dispatchers, bridge service and two Rx schedulers given at construction. On every
 * create call it passes them, in that order, to a new BridgePollFragmentViewModel.
 */
package app.ui.listeners;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.util2.CoroutineDispatchers;

import bridge.repository.BridgeService;

import io.reactivex.Scheduler;

/**
 * Builds the poll sheet's view model for any requested class.
 */
public final class PollViewModelFactory implements ViewModelProvider.Factory {
    public final CoroutineDispatchers coroutineDispatchers;
    public final BridgeService repository;
    public final Scheduler io;
    public final Scheduler ui;

    public PollViewModelFactory(CoroutineDispatchers coroutineDispatchers, BridgeService repository, Scheduler io, Scheduler ui) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.repository = repository;
        this.io = io;
        this.ui = ui;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not read, so each call returns a fresh BridgePollFragmentViewModel
        // whatever class is asked for.
        return (T) new BridgePollFragmentViewModel(coroutineDispatchers, repository, io, ui);
    }
}
