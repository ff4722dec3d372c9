/*
 * An Rx Consumer that forwards a value to one of several owners, chosen by kind and cast to the
 * matching types. Kind 0 treats the value as a failure of FixturesViewModel's load. It sets result
 * code 2 and keeps the current list. Kinds 1 to 3 forward to TimelinePresenter,
 * FixturesCompactViewModel and GarreMexViewModel. Every other kind goes to StandingsView. The
 * target and value must match the kind, or a ClassCastException is thrown.
 */
package app.fixtures2;

import androidx.lifecycle.MutableLiveData;

import com.cysanix.opta.football.core.models.Match;
import com.cysanix.opta.football.fixtures.ui.TimelinePresenter;
import com.cysanix.opta.football.fixtures.ui.compact.list.FixturesCompactViewModel;
import com.cysanix.opta.football.match.main.ui.master.GarreMexViewModel;
import com.cysanix.opta.footballstandings.models.StandingsResponse;
import com.cysanix.opta.footballstandings.ui.StandingsView;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(Object o) {
        // kind selects which owner's callback receives the value.
        switch (this.kind) {
            case 0: {
                FixturesViewModel viewModel = (FixturesViewModel) this.target;
                Throwable error = (Throwable) o;
                MutableLiveData<ResultState> stateLiveData = viewModel.stateLiveData;
                ResultState current = viewModel.getCurrentState();
                // The Throwable itself is not stored; only the code changes. getCurrentState must
                // be non-null here.
                stateLiveData.setValue(current.copy(current.result, 2));
                return;
            }
            case 1:
                TimelinePresenter.c((TimelinePresenter) this.target, (List) o);
                return;
            case 2:
                FixturesCompactViewModel.b((FixturesCompactViewModel) this.target, (List) o);
                return;
            case 3:
                GarreMexViewModel.c((GarreMexViewModel) this.target, (Match) o);
                return;
            // Catches every kind other than 0 to 3, negatives included, so an unexpected kind is
            // cast to StandingsView.
            default:
                StandingsView.a((StandingsView) this.target, (StandingsResponse) o);
                return;
        }
    }
}
