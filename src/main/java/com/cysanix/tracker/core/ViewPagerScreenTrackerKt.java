package com.cysanix.tracker.core;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager2.widget.ViewPager2;

import app.broadcast.ActivityEvent;
import app.broadcast.EventRecord;

import gg.u_2;
import gg.v_2;

import java.util.List;

import tracker.TrackingHub;

public final class ViewPagerScreenTrackerKt {
    /**
     * Reports time per pager page: screens.get(i) describes page i, so screens needs an entry for
     * every page index or IndexOutOfBoundsException follows.
     */
    public static final void track(final ViewPager2 $this$track, final List<? extends EventRecord> screens, final Fragment fragment) {
        final u_2 pageIndex = new u_2();
        // -1 means no page seen yet, and nothing is reported for it.
        pageIndex.j = -1;
        final v_2 resumedAt = new v_2();
        resumedAt.j = System.currentTimeMillis();
        final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void c(int position) {
                if (pageIndex.j != position) {
                    // Time on the page being left, e.g. leaving page 2 after 4000 ms reports
                    // screens.get(2) with 4000.
                    int duration = (int) (System.currentTimeMillis() - resumedAt.j);
                    resumedAt.j = System.currentTimeMillis();
                    if (pageIndex.j != -1) {
                        TrackingHub.Companion.getBroadcaster().broadcast(new ActivityEvent(screens.get(pageIndex.j), duration, fragment != null ? fragment.getActivity() : null));
                    }
                    pageIndex.j = position;
                }
            }
        };
        Lifecycle lifecycle = fragment.getLifecycle();
        if (lifecycle != null) {
            lifecycle.a(new LifecycleObserver() {

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                public final void onResume() {
                    $this$track.b(pageCallback);
                    // Taking the current item here means a callback for that same page reports
                    // nothing, and time spent paused is not counted.
                    pageIndex.j = $this$track.getCurrentItem();
                    resumedAt.j = System.currentTimeMillis();
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                public final void onPause() {
                    int duration = (int) (System.currentTimeMillis() - resumedAt.j);
                    if (pageIndex.j != -1) {
                        TrackingHub.Companion.getBroadcaster().broadcast(new ActivityEvent(screens.get(pageIndex.j), duration, fragment.getActivity()));
                    }
                    // Drop the page callback from the pager's registered callbacks
                    $this$track.l.a.remove(pageCallback);
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public final void onStop() {
                    fragment.getLifecycle().c(this);
                }
            });
        }
    }
}
