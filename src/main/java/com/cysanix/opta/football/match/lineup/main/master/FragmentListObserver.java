/*
 * Forwards LiveData values to one of two fragment handlers, selected by the type given at
 * construction. Type 0 sends a player List to LineupsFragment, and any other type sends a Match to
 * MatchLineupsFragment. Each cast is unchecked, so the target and the value must fit the chosen
 * type.
 */
package com.cysanix.opta.football.match.lineup.main.master;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.cysanix.opta.football.core.models.Match;
import com.cysanix.opta.football.match.main.ui.detail.MatchLineupsFragment;

import java.util.List;

/** Observer shared by several fragments; {@code type} selects which fragment handles the value. */
public final class FragmentListObserver implements Observer {
    public final int type;
    public final Fragment target;

    public FragmentListObserver(Fragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                LineupsFragment.handlePlayersChanged((LineupsFragment) this.target, (List) obj);
                return;
            // MatchLineupsFragment constructs this observer with type 1, so every match it
            // observes is delivered through this branch.
            default:
                MatchLineupsFragment.onMatchChanged((MatchLineupsFragment) this.target, (Match) obj);
                return;
        }
    }
}
