/*
 * Reports time spent on each page of a ViewPager2 as ActivityEvents, mapping page positions to
 * screens by index. The page callback and the fragment's view-lifecycle observer share pageIndex
 * and resumedAt. Resume registers the callback and restarts the clock, selecting another page
 * reports the page being left, and pause reports the current page and unregisters the callback.
 */
package com.cysanix.tracker.core;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager2.widget.ViewPager2;

import app.broadcast.ActivityEvent;
import app.broadcast.EventRecord;

import java.util.List;

import kotlin.jvm.internal.Ref;

import tracker.TrackingHub;

public final class ViewPagerScreenTrackerKt {
    public static final void track(final ViewPager2 $this$track, final List<? extends EventRecord> screens, final Fragment fragment) {
        final Ref.IntRef pageIndex = new Ref.IntRef();
        // -1 means no page is current yet, so the first selection after it reports nothing.
        pageIndex.element = -1;
        final Ref.LongRef resumedAt = new Ref.LongRef();
        resumedAt.element = System.currentTimeMillis();
        final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (pageIndex.element != position) {
                    // Example: page 0 has been shown since 5000 and page 2 is selected at 8000;
                    // screens[0] is reported with 3000 ms and page 2 becomes current.
                    int duration = (int) (System.currentTimeMillis() - resumedAt.element);
                    resumedAt.element = System.currentTimeMillis();
                    if (pageIndex.element != -1) {
                        TrackingHub.INSTANCE.getBroadcaster().broadcast(new ActivityEvent(screens.get(pageIndex.element), duration, fragment != null ? fragment.getActivity() : null));
                    }
                    pageIndex.element = position;
                }
            }
        };
        // The observer follows the fragment's view lifecycle, not the fragment's own.
        final Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(new LifecycleObserver() {

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                public final void onResume() {
                    $this$track.registerOnPageChangeCallback(pageCallback);
                    // Syncing pageIndex to the shown page means the next selection or pause
                    // reports this page, timed from this resume.
                    pageIndex.element = $this$track.getCurrentItem();
                    resumedAt.element = System.currentTimeMillis();
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                public final void onPause() {
                    int duration = (int) (System.currentTimeMillis() - resumedAt.element);
                    if (pageIndex.element != -1) {
                        TrackingHub.INSTANCE.getBroadcaster().broadcast(new ActivityEvent(screens.get(pageIndex.element), duration, fragment.getActivity()));
                    }
                    // Drop the page callback from the pager's registered callbacks
                    $this$track.unregisterOnPageChangeCallback(pageCallback);
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public final void onDestroy() {
                    lifecycle.removeObserver(this);
                }
            });
        }
    }
}
