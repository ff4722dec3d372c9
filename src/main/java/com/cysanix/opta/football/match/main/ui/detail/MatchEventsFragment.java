/*
 * Renders one Match into both a score view and an events view. The match comes from the
 * GarreMexViewModel stored in the parent fragment. onCreate looks up the view model, and
 * onViewCreated registers FragmentNavObserver with type 1. Each emitted match comes back through
 * onMatchChanged to showMatch.
 */
package com.cysanix.opta.football.match.main.ui.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.cysanix.opta.football.core.models.Match;
import com.cysanix.opta.football.match.R;
import com.cysanix.opta.football.match.events.EventsView;
import com.cysanix.opta.football.match.lineup.main.master.FragmentNavObserver;
import com.cysanix.opta.football.match.main.ui.master.GarreMexViewModel;
import com.cysanix.opta.football.match.score.ScoreView;

/**
 * Shows score and events from the GarreMexViewModel owned by the parent fragment.
 * requireParentFragment() throws if this fragment is not hosted in one.
 */
public final class MatchEventsFragment extends Fragment {

    /**
     * This is set in onCreate, which runs before onViewCreated reads it through observeMatch.
     */
    private GarreMexViewModel viewModel;

    /**
     * This is the callback for FragmentNavObserver's non-zero branch. It is static because the
     * observer supplies the fragment instance.
     */
    public static void onMatchChanged(MatchEventsFragment fragment, Match match) {
        showMatch(fragment, match);
    }

    private final void observeMatch() {
        GarreMexViewModel garreMexViewModel = this.viewModel;
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // and resume with one new registration when it is recreated.
        garreMexViewModel.getMatch().observe(getViewLifecycleOwner(), new FragmentNavObserver(this, 1));
    }

    private static final void showMatch(MatchEventsFragment matchEventsFragment, Match match) {
        // A null match leaves both views showing their previous content. Score and events are
        // updated together from the same match object, so they stay consistent.
        if (match != null) {
            ((ScoreView) matchEventsFragment.getView().findViewById(R.id.scoreView)).setMatch(match);
            ((EventsView) matchEventsFragment.getView().findViewById(R.id.eventsView)).setMatch(match);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is fetched from the parent fragment's store rather than this fragment's,
        // so the match survives this fragment and is shared with sibling fragments.
        Fragment requireParentFragment = requireParentFragment();
        ViewModel viewModel = ViewModelProviders.of(requireParentFragment).get(GarreMexViewModel.class);
        this.viewModel = (GarreMexViewModel) viewModel;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.opta__fragment_match_events, container, false);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeMatch();
    }
}
