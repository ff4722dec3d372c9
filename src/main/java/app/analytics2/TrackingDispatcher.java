/*
 * Fans every tracking call out to a shared list of TrackingApi listeners, and turns events from
 * the TrackingHub broadcaster into the same calls. The constructor subscribes once to the
 * broadcast stream on the Android main thread. Each event is matched by type to trackItem,
 * trackPoll, trackView, onStop or trackValue, and each of those loops over the listeners in the
 * order addListeners appended them. Errors raised while handling an event go to
 * TrackingErrorHandler, which logs them. A listener added later sees only the calls made after it
 * was added.
 */
package app.analytics2;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.broadcast.ActivityEvent;
import app.broadcast.BroadcastEvent;
import app.broadcast.BroadcastStopEvent;
import app.broadcast.ContentEvent;
import app.broadcast.EventRecord;
import app.broadcast.NotificationData;
import app.broadcast.TimingEvent;
import app.broadcast.WebLinkEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import tracker.TrackingApi;
import tracker.TrackingHub;
import tracker.TrackingManager;

/**
 * Forwards every tracking call to all registered listeners and
 * replays tracking events broadcast through {@link TrackingHub}.
 */
@SuppressLint(value={"CheckResult"})
public final class TrackingDispatcher
implements TrackingManager {

    // Every forwarding method reads this list and walks it in insertion order. Nothing removes
    // entries, and a listener added twice is called twice for each call.
    public final ArrayList<TrackingApi> listeners = new ArrayList<>();

    public TrackingDispatcher() {
        // observeOn moves broadcast handling onto the main thread, so listener calls set off by
        // broadcasts run there, while direct calls run on whichever thread makes them.
        Observable<BroadcastEvent> observable = TrackingHub.INSTANCE.getBroadcaster().events.observeOn(AndroidSchedulers.mainThread());
        Consumer<Object> consumer = new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                BroadcastEvent event = (BroadcastEvent) o;
                Intrinsics.checkNotNullParameter(event, "it");
                // The type checks are separate ifs, not else-if, so every branch whose type
                // matches the event runs.
                // How response, deep-link, interaction, playback, action and poll events were
                // handled is not in the sources, and nothing in the app sends them.
                ActivityEvent itemEvent = event instanceof ActivityEvent ? (ActivityEvent) event : null;
                if (itemEvent != null) {
                    // requestCode becomes the Integer index argument of trackItem.
                    TrackingDispatcher.this.trackItem(itemEvent.eventRecord, itemEvent.requestCode, itemEvent.activity);
                }
                TimingEvent notificationEvent = event instanceof TimingEvent ? (TimingEvent) event : null;
                if (notificationEvent != null) {
                    TrackingDispatcher.this.trackPoll(notificationEvent.timing);
                }
                WebLinkEvent webLinkEvent = event instanceof WebLinkEvent ? (WebLinkEvent) event : null;
                if (webLinkEvent != null) {
                    TrackingDispatcher.this.trackView(webLinkEvent.webLink);
                }
                // A stop event runs the same lifecycle fan-out as a direct onStop call.
                if (event instanceof BroadcastStopEvent) {
                    TrackingDispatcher.this.onStop();
                }
                // A value event: category, action, label, property and value.
                ContentEvent valueEvent = event instanceof ContentEvent ? (ContentEvent) event : null;
                if (valueEvent != null) {
                    TrackingDispatcher.this.trackValue(valueEvent.contentId, valueEvent.contentProvider, valueEvent.contentName, valueEvent.contentType, valueEvent.contentLength);
                }
            }
        };
        TrackingErrorHandler errorHandler = TrackingErrorHandler.INSTANCE;
        // The observer's disposable is not kept, so nothing in this class ends the subscription;
        // the CheckResult suppression on the class covers this ignored result. Under RxJava rules,
        // an exception thrown by the consumer disposes the observer and goes to the error handler,
        // so after one failed event no later broadcasts are replayed.
        observable.subscribe(new LambdaObserver<>(consumer, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public void addListeners(TrackingApi ... trackingApiArray) {
        ArrayList<TrackingApi> list = this.listeners;
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Arrays.asList keeps the argument order, and a call with no arguments adds nothing.
        list.addAll(Arrays.asList(trackingApiArray));
    }

    @Override
    public void onStart() {
        // If a listener throws, the loop stops, and the listeners after it miss that call.
        for (TrackingApi listener : this.listeners) {
            listener.onStart();
        }
    }

    @Override
    public void trackEvent(String schema, Map<String, ?> map) {
        Intrinsics.checkNotNullParameter(schema, "schema");
        // Only schema is checked; the map reaches listeners as given, null included.
        for (TrackingApi listener : this.listeners) {
            listener.trackEvent(schema, map);
        }
    }

    @Override
    public void trackValue(String category, String action, String label, String property, double value) {
        // All four strings are checked before the loop, so a null ends the call before any
        // listener sees it.
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(property, "property");
        for (TrackingApi listener : this.listeners) {
            listener.trackValue(category, action, label, property, value);
        }
    }

    @Override
    public void trackView(Pair<EventRecord, String> webLink) {
        Intrinsics.checkNotNullParameter(webLink, "webLink");
        for (TrackingApi listener : this.listeners) {
            listener.trackView(webLink);
        }
    }

    @Override
    public void onResume() {
        for (TrackingApi listener : this.listeners) {
            listener.onResume();
        }
    }

    @Override
    public void onPause() {
        for (TrackingApi listener : this.listeners) {
            listener.onPause();
        }
    }

    @Override
    public void trackItem(EventRecord eventRecord, Integer index, Activity activity) {
        // No argument is checked here, so a null record, index or activity reaches every listener
        // unchanged.
        for (TrackingApi listener : this.listeners) {
            listener.trackItem(eventRecord, index, activity);
        }
    }

    @Override
    public void trackPoll(NotificationData notificationData) {
        Intrinsics.checkNotNullParameter(notificationData, "notification");
        for (TrackingApi listener : this.listeners) {
            listener.trackPoll(notificationData);
        }
    }

    @Override
    public void trackPlayback(String contentId, String contentTitle, String contentUrl, String contentType, Long duration, String startTimestamp, String endTimestamp, Long startPosition, Long endPosition) {
        // contentTitle, contentUrl, duration and both positions are left unchecked and may be
        // null; the four required strings are checked before any listener runs.
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(startTimestamp, "startTimestamp");
        Intrinsics.checkNotNullParameter(endTimestamp, "endTimestamp");
        for (TrackingApi listener : this.listeners) {
            listener.trackPlayback(contentId, contentTitle, contentUrl, contentType, duration, startTimestamp, endTimestamp, startPosition, endPosition);
        }
    }

    @Override
    public void onStop() {
        for (TrackingApi listener : this.listeners) {
            listener.onStop();
        }
    }
}
