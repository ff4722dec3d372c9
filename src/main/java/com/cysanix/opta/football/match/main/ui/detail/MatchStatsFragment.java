/*
 * Feeds each Match from the parent fragment's GarreMexViewModel into a StatsView. The view model
 * is resolved in onCreate and observed from onViewCreated. Updates pass through a lambda to
 * onMatchChanged and then to showMatch, which ignores null.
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
import com.cysanix.opta.football.match.main.ui.master.GarreMexViewModel;
import com.cysanix.opta.football.match.stats.StatsView;

/**
 * Shows match stats from the GarreMexViewModel owned by the parent fragment.
 * requireParentFragment() throws if there is no parent.
 */
public final class MatchStatsFragment extends Fragment {

    /**
     * This is set in onCreate and is only read later, from onViewCreated.
     */
    private GarreMexViewModel viewModel;

    /**
     * A static wrapper that mirrors the other detail fragments; the lambda in observeMatch calls
     * it with this fragment.
     */
    public static void onMatchChanged(MatchStatsFragment fragment, Match match) {
        showMatch(fragment, match);
    }

    private final void observeMatch() {
        GarreMexViewModel garreMexViewModel = this.viewModel;
        // Registered against the view lifecycle, so the observer goes away with the view.
        garreMexViewModel.getMatch().observe(getViewLifecycleOwner(), match -> onMatchChanged(this, match));
    }

    private static final void showMatch(MatchStatsFragment matchStatsFragment, Match match) {
        // A null match is skipped, so the StatsView keeps its last content. getView() is available
        // here because delivery is bound to the view lifecycle.
        if (match != null) {
            ((StatsView) matchStatsFragment.getView().findViewById(R.id.statsView)).setMatch(match);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is looked up in the parent's store, so this fragment reads the same match
        // instance as any other child of that parent.
        Fragment requireParentFragment = requireParentFragment();
        ViewModel viewModel = ViewModelProviders.of(requireParentFragment).get(GarreMexViewModel.class);
        this.viewModel = (GarreMexViewModel) viewModel;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View inflate = inflater.inflate(R.layout.opta__fragment_match_stats, container, false);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeMatch();
    }
}
