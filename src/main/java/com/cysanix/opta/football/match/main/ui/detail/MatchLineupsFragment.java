/*
 * Turns each match from the parent-scoped GarreMexViewModel into a fresh lineups child fragment.
 * The view model is fetched in onCreate, and observation starts in onViewCreated through
 * FragmentListObserver type 1. Every non-null match then replaces whatever sits in the lineups
 * container, using the child fragment manager.
 */
package com.cysanix.opta.football.match.main.ui.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.cysanix.opta.football.core.models.Match;
import com.cysanix.opta.football.match.R;
import com.cysanix.opta.football.match.lineup.ICLineups;
import com.cysanix.opta.football.match.lineup.main.master.FragmentListObserver;
import com.cysanix.opta.football.match.main.ui.master.GarreMexViewModel;

/**
 * Hosts the lineups screen as a child fragment and rebuilds it from the parent's
 * GarreMexViewModel. It must have a parent fragment, or requireParentFragment() throws.
 */
public final class MatchLineupsFragment extends Fragment {

    /**
     * Assigned in onCreate, before onViewCreated starts observing.
     */
    private GarreMexViewModel viewModel;

    /**
     * Static entry point used by FragmentListObserver's non-zero branch; it receives the fragment
     * from the observer.
     */
    public static void onMatchChanged(MatchLineupsFragment fragment, Match match) {
        showLineups(fragment, match);
    }

    private final void observeMatch() {
        GarreMexViewModel garreMexViewModel = this.viewModel;
        garreMexViewModel.getMatch().observe(getViewLifecycleOwner(), new FragmentListObserver(this, 1));
    }

    private static final void showLineups(MatchLineupsFragment matchLineupsFragment, Match match) {
        // A null match leaves the current lineups child untouched.
        if (match != null) {
            matchLineupsFragment.navigateToLineups(match);
        }
    }

    /**
     * replace removes any fragment already in the container, so repeated updates leave exactly one
     * lineups child. The returned int is the transaction id from commit(). commit() is applied
     * asynchronously and throws IllegalStateException if it runs after the state is saved.
     */
    private final int navigateToLineups(Match match) {
        // The child manager ties the lineups fragment to this fragment's lifecycle rather than the
        // activity's.
        FragmentManager childFragmentManager = getChildFragmentManager();
        return childFragmentManager.beginTransaction().replace(R.id.lineups_match_container, ICLineups.INSTANCE.getLineups(match)).commit();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment owns the view model, so the match data is shared with the other
        // detail fragments under the same parent.
        Fragment requireParentFragment = requireParentFragment();
        ViewModel viewModel = ViewModelProviders.of(requireParentFragment).get(GarreMexViewModel.class);
        this.viewModel = (GarreMexViewModel) viewModel;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.opta__fragment_match_lineups, container, false);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeMatch();
    }
}
