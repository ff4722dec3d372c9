/*
 * Keeps the lineups repository for one match in a static field and hands out the lineups fragment.
 * getLineups must run first, because it stores a new repository built from the match. Injection
 * later reads that same field to build the view model factory. Reading the repository before any
 * getLineups call throws.
 */
package com.cysanix.opta.football.match.lineup;

import com.cysanix.opta.football.core.models.Match;
import com.cysanix.opta.football.match.lineup.data.LineupsRepository;
import com.cysanix.opta.football.match.lineup.main.master.LineupsFragment;
import com.cysanix.opta.football.match.lineup.main.master.LineupsViewModelFactory;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * A singleton class which is used to inject a LineupsFragment and the associated LineupsRepository.
 */
public final class ICLineups {
    /**
     * Shared by every caller, and each getLineups call replaces it, so the factory uses the match
     * passed most recently before the factory is built.
     */
    public static LineupsRepository lineupsRepository;
    public static final ICLineups INSTANCE;

    public final LineupsFragment getLineups(Match match) {
        Intrinsics.checkNotNullParameter(match, "match");
        this.setLineupsRepository(new LineupsRepository(match));
        return LineupsFragment.Companion.newInstance();
    }

    public final LineupsRepository getLineupsRepository() {
        LineupsRepository repository = lineupsRepository;
        // Throws UninitializedPropertyAccessException when getLineups has not yet stored a
        // repository.
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineupsRepository");
        }

        return repository;
    }

    public final void setLineupsRepository(LineupsRepository lineupsRepository) {
        Intrinsics.checkNotNullParameter(lineupsRepository, "<set-?>");
        ICLineups.lineupsRepository = lineupsRepository;
    }

    private ICLineups() {
    }

    static {
        ICLineups instance = new ICLineups();
        INSTANCE = instance;
    }

    public static final class Injection {
        public static final ICLineups.Injection INSTANCE;

        /**
         * Pairs the current repository with the RxJava computation scheduler and the Android
         * main-thread scheduler.
         */
        public final LineupsViewModelFactory provideLineupsViewModelFactory() {
            LineupsRepository repository = ICLineups.INSTANCE.getLineupsRepository();
            Scheduler computation = Schedulers.computation();
            Intrinsics.checkNotNullExpressionValue(computation, "computation()");
            Scheduler mainThread = AndroidSchedulers.mainThread();
            return new LineupsViewModelFactory(repository, computation, mainThread);
        }

        private Injection() {
        }

        static {
            ICLineups.Injection instance = new ICLineups.Injection();
            INSTANCE = instance;
        }
    }
}
