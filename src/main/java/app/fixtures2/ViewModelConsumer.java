/*
 * An Rx Consumer that forwards a value by kind, casting target and value to the types that kind
 * expects. Kind 0 stores a list on FixturesViewModel with result code 1. Kinds 1 and 2 pass a
 * Throwable to FixturesCompactViewModel or GarreMexViewModel. Every other kind passes a Disposable
 * to StandingsView.
 */
package app.fixtures2;

import androidx.lifecycle.MutableLiveData;

import com.cysanix.opta.football.fixtures.ui.compact.list.FixturesCompactViewModel;
import com.cysanix.opta.football.match.main.ui.master.GarreMexViewModel;
import com.cysanix.opta.footballstandings.ui.StandingsView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ViewModelConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public ViewModelConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        // kind selects which owner's callback receives the value.
        switch (this.kind) {
            case 0: {
                FixturesViewModel viewModel = (FixturesViewModel) this.target;
                List matches = (List) o;
                MutableLiveData<ResultState> stateLiveData = viewModel.stateLiveData;
                ResultState current = viewModel.getCurrentState();
                // Always code 1, even for an empty list; the view model's own paths choose 4 when
                // the list is empty.
                stateLiveData.setValue(current.copy(matches, 1));
                return;
            }
            case 1:
                FixturesCompactViewModel.a((FixturesCompactViewModel) this.target, (Throwable) o);
                return;
            case 2:
                GarreMexViewModel.a((GarreMexViewModel) this.target, (Throwable) o);
                return;
            // Reached for every kind other than 0 to 2, negatives included.
            default:
                StandingsView.b((StandingsView) this.target, (Disposable) o);
                return;
        }
    }
}
