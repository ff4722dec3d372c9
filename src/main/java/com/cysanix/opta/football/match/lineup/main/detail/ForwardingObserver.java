/*
 * Routes LiveData values to one of two handlers picked by the type passed in at construction. Type
 * 0 hands a SegmentedControlNav to LineupsFormationFragment. Any other type treats the value as a
 * LiveStream and dims the activity's left image. The target must be the class that its type
 * expects, because onChanged casts it without checking and a mismatch throws ClassCastException.
 */
package com.cysanix.opta.football.match.lineup.main.detail;

import androidx.lifecycle.Observer;

import com.cysanix.opta.football.match.lineup.main.master.SegmentedControlNav;

import app.binding.MainActivityBinding;

import domain.LiveStream;

import uk.co.tallevel.fli.birmingham.features.main.MainActivity;

/** Observer shared by several call sites; {@code type} selects which target handles the value. */
public final class ForwardingObserver implements Observer {
    public final int type;
    public final Object target;

    public ForwardingObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                LineupsFormationFragment.onSegmentSelectionChanged((LineupsFormationFragment) this.target, (SegmentedControlNav) obj);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                LiveStream liveStream = (LiveStream) obj;
                MainActivityBinding mainActivityBinding = mainActivity.binding;
                // Alpha is 1.0 only when the stream is non-null and isLive() equals TRUE. A null
                // stream or a false or null flag gives 0.38, so a missing stream shows as not
                // live.
                mainActivityBinding.imageLeft.setAlpha(liveStream != null && Boolean.TRUE.equals(liveStream.isLive()) ? 1.0f : 0.38f);
                return;
        }
    }
}
