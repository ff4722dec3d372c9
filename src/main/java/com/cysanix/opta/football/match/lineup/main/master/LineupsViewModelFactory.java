/*
 * Builds LineupsViewModel instances from one repository and two RxJava schedulers supplied once at
 * construction.
 */
package com.cysanix.opta.football.match.lineup.main.master;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cysanix.opta.football.match.lineup.data.LineupsRepository;

import io.reactivex.Scheduler;

public final class LineupsViewModelFactory implements ViewModelProvider.Factory {
    /**
     * All three fields are passed by reference into every view model this factory creates.
     */
    private final Scheduler computationScheduler;
    private final LineupsRepository lineupsRepository;
    private final Scheduler uiScheduler;

    public LineupsViewModelFactory(LineupsRepository lineupsRepository, Scheduler computationScheduler, Scheduler uiScheduler) {
        this.lineupsRepository = lineupsRepository;
        this.computationScheduler = computationScheduler;
        this.uiScheduler = uiScheduler;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted. The result is always a LineupsViewModel cast to T, so
        // requesting another ViewModel class fails with ClassCastException where the result is
        // used.
        return (T) new LineupsViewModel(this.lineupsRepository, this.computationScheduler, this.uiScheduler);
    }
}
