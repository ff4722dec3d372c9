/*
 * Applies each ResultState to the fragment's view. It stops the refresh spinner, hands the match
 * list to the adapter, and shows one of the progress bar, list, error text or empty text. A null
 * state or a result code of 0 becomes -1 and leaves visibility unchanged. Any other code goes
 * through StateIndexes, where branches 1, 2, 3 and 4 show the list, error, progress and empty
 * views respectively. Views are looked up on every change, so it must only run while the
 * fragment's view exists.
 */
package app.fixtures2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.linear.solver.ArrayUtils;

import dotlayout.ViewUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

import uk.co.tallevel.fli.birmingham.R;

public final class MatchesListObserver implements Observer<ResultState> {

    public final FixturesFragment fragment;
    public final FixturesAdapter adapter;

    public MatchesListObserver(FixturesFragment fragment, FixturesAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(ResultState resultState) {
        // Show the latest matches and switch to the view that fits the state.
        Fragment fragment = this.fragment;
        FixturesAdapter adapter = this.adapter;
        FixturesFragment.FixturesFragmentCompanion companion = FixturesFragment.COMPANION;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) fragment.requireView().findViewById(R.id.swipe_to_refresh_layout);
        // The spinner stops on every state, including errors and empty results, so a finished
        // refresh never leaves it spinning.
        swipeRefreshLayout.setRefreshing(false);

        // A null state submits null, which empties the adapter.
        adapter.submitList(resultState == null ? null : resultState.result);

        View loading = fragment.requireView().findViewById(R.id.matches_progress_bar);
        View recyclerView = fragment.requireView().findViewById(R.id.matches_recycler_view);
        View errorTextView = fragment.requireView().findViewById(R.id.matches_error_tv);
        View emptyTextView = fragment.requireView().findViewById(R.id.matches_empty_tv);
        // A null state is treated like code 0, so it skips the lookup below.
        int resultCode = resultState == null ? 0 : resultState.resultCode;
        // Codes other than 0 index stateLayoutIds through ArrayUtils.ordinal; an index outside the
        // array throws ArrayIndexOutOfBoundsException.
        int stateIndex = resultCode == 0 ? -1 : FixturesFragment.StateIndexes.stateLayoutIds[ArrayUtils.ordinal(resultCode)];
        if (stateIndex != 1) {
            if (stateIndex != 2) {
                if (stateIndex != 3) {
                    // A branch value outside 1 to 4 matches no case and leaves all four views as
                    // they were.
                    if (stateIndex == 4) {
                        // showOnly gets all four views plus the one to keep, so each branch passes
                        // the same list and differs only in the chosen view.
                        List list = CollectionsKt.listOf(new View[]{loading, errorTextView, emptyTextView, recyclerView});
                        View view = emptyTextView;
                        ViewUtils.showOnly(list, view);
                    }
                } else {
                    List list = CollectionsKt.listOf(new View[]{loading, errorTextView, emptyTextView, recyclerView});
                    View view = loading;
                    ViewUtils.showOnly(list, view);
                }
            } else {
                List list = CollectionsKt.listOf(new View[]{loading, errorTextView, emptyTextView, recyclerView});
                View view = errorTextView;
                ViewUtils.showOnly(list, view);
            }
        } else {
            List list = CollectionsKt.listOf(new View[]{loading, errorTextView, emptyTextView, recyclerView});
            View view = recyclerView;
            ViewUtils.showOnly(list, view);
        }
    }
}
