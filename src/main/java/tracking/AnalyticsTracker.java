package tracking;

import androidx.fragment.app.Fragment;

import com.cysanix.tracker.core.ScreenTracker;
import com.cysanix.tracker.core.TrackingBroadcaster;

import app.broadcast.EventRecord;
import app.broadcast.WebLinkEvent;

import kotlin.Pair;

/**
 * The app's tracking entry point: screens are timed while their fragment's view is resumed, and
 * opened links are reported once; both reach the TrackingBroadcaster.
 */
public final class AnalyticsTracker {
    public final TrackingBroadcaster broadcaster;

    public AnalyticsTracker(TrackingBroadcaster broadcaster) {
        this.broadcaster = broadcaster;
    }

    /**
     * Called from onViewCreated: the screen is reported each time the fragment's view pauses.
     */
    public final void track(EventRecord screen, Fragment fragment) {
        new ScreenTracker(screen, fragment.getViewLifecycleOwner().getLifecycle(), fragment.requireActivity());
    }

    public final void trackScreen(EventRecord screen, Fragment fragment) {
        track(screen, fragment);
    }

    public final void trackLinkOpened(String name, String url, String source) {
        // More's link cells send no name: the link is then recorded under its URL
        broadcaster.broadcast(new WebLinkEvent(new Pair<>(new EventRecord(name != null ? name : url, source, null, 8), url)));
    }
}
