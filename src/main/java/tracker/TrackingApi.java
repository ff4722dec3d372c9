/*
 * Declares the calls a tracker receives: lifecycle callbacks, named events with parameters, screen
 * views, value and item timings, video playback progress and poll notifications. TrackingManager
 * extends this interface and takes instances of it through addListeners.
 */
package tracker;

import android.app.Activity;

import app.broadcast.EventRecord;
import app.broadcast.NotificationData;

import java.util.Map;

import kotlin.Pair;

public interface TrackingApi {

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void trackEvent(String event, Map<String, ? extends Object> params);

    void trackView(Pair<EventRecord, String> webLink);

    void trackValue(String category, String action, String label, String value, double duration);

    /**
     * The duration is a boxed Integer, so callers may pass null.
     */
    void trackItem(EventRecord record, Integer duration, Activity activity);

    void trackPlayback(
        String videoId,
        String title,
        String category,
        String subCategory,
        Long position,
        String duration,
        String playbackState,
        Long endPosition,
        Long timePlayed
    );

    void trackPoll(NotificationData notification);

}
