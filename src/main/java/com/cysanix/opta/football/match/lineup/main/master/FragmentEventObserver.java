/*
 * Forwards LiveData values to a fragment handler chosen by the type given at construction. Type 0
 * passes a UIEvent to LineupsFragment, and any other type passes a List to
 * MatchCommentaryFragment. The target must be the fragment class that its type expects, since
 * onChanged casts it unchecked.
 */
package com.cysanix.opta.football.match.lineup.main.master;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belralin.icutils.utils.ui.UIEvent;
import com.cysanix.opta.football.match.main.ui.detail.MatchCommentaryFragment;

import java.util.List;

/** Observer shared by several fragments; {@code type} selects which fragment handles the value. */
public final class FragmentEventObserver implements Observer {
    public final int type;
    public final Fragment target;

    public FragmentEventObserver(Fragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                LineupsFragment.handleToggleEvent((LineupsFragment) this.target, (UIEvent) obj);
                return;
            // MatchCommentaryFragment registers this observer with type 1, so its commentary
            // updates arrive here.
            default:
                MatchCommentaryFragment.onCommentaryChanged((MatchCommentaryFragment) this.target, (List) obj);
                return;
        }
    }
}
