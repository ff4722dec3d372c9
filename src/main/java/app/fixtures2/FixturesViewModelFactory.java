/*
 * Carries the arguments FixturesViewModel needs so that ViewModelProvider can construct it. create
 * ignores modelClass and always builds a FixturesViewModel, so the factory only suits requests for
 * that class. Each call returns a new instance; reuse across configuration changes comes from the
 * provider's store.
 */
package app.fixtures2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.fixtures.NonOptaRepository;

import io.reactivex.Scheduler;

public final class FixturesViewModelFactory implements ViewModelProvider.Factory {

    public final String clientId;
    public final NonOptaRepository repository;
    public final Scheduler ioScheduler;
    public final Scheduler uiScheduler;

    public FixturesViewModelFactory(String clientId, NonOptaRepository repository, Scheduler ioScheduler, Scheduler uiScheduler) {
        this.clientId = clientId;
        this.repository = repository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    @Override
    public <T extends ViewModel> T create( Class<T> modelClass) {
        return (T) new FixturesViewModel(
                clientId,
                repository,
                ioScheduler,
                uiScheduler
        );
    }
}
