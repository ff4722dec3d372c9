/*
 * Shows the commentary list held in a GarreMexViewModel that is scoped to the parent fragment.
 * onCreate resolves the view model, and onViewCreated starts observing its commentary. Each update
 * travels through FragmentEventObserver type 1 back to onCommentaryChanged, which pushes non-null
 * lists into the CommentaryView.
 */
package com.cysanix.opta.football.match.main.ui.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.cysanix.opta.football.match.R;
import com.cysanix.opta.football.match.commentary.CommentaryView;
import com.cysanix.opta.football.match.lineup.main.master.FragmentEventObserver;
import com.cysanix.opta.football.match.main.ui.master.GarreMexViewModel;

import java.util.List;

/**
 * Shows commentary from the GarreMexViewModel owned by the parent fragment. It must be hosted
 * inside a parent fragment, or requireParentFragment() throws IllegalStateException.
 */
public final class MatchCommentaryFragment extends Fragment {

    /**
     * This is assigned in onCreate and first read in onViewCreated. The normal fragment lifecycle
     * runs onCreate first, so it is set before use.
     */
    private GarreMexViewModel viewModel;

    /**
     * This is static because the shared observer holds the fragment and passes it back in.
     */
    public static void onCommentaryChanged(MatchCommentaryFragment fragment, List list) {
        showCommentary(fragment, list);
    }

    private final void observeCommentary() {
        GarreMexViewModel garreMexViewModel = this.viewModel;
        // Registration uses the view lifecycle owner, so it ends when the view is destroyed. A
        // recreated view then registers afresh instead of stacking observers.
        garreMexViewModel.getCommentary().observe(getViewLifecycleOwner(), new FragmentEventObserver(this, 1));
    }

    private static final void showCommentary(MatchCommentaryFragment matchCommentaryFragment, List list) {
        // A null list is skipped, so the last commentary stays on screen. getView() is usable here
        // because LiveData only delivers while the view's lifecycle is at least started.
        if (list != null) {
            ((CommentaryView) matchCommentaryFragment.getView().findViewById(R.id.commentaryView)).setCommentary(list);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment owns the view model store, so the data outlives this fragment. Any
        // other child of that parent that asks for GarreMexViewModel gets the same instance.
        Fragment requireParentFragment = requireParentFragment();
        ViewModel viewModel = ViewModelProviders.of(requireParentFragment).get(GarreMexViewModel.class);
        this.viewModel = (GarreMexViewModel) viewModel;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.opta__fragment_match_commentary, container, false);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeCommentary();
    }
}
