package app.analytics2;

import android.annotation.SuppressLint;
import android.app.Activity;

import ads.bridge.PlayerState;

import app.broadcast.ActionEvent;
import app.broadcast.BroadcastEvent;
import app.broadcast.DeepLinkEvent;
import app.broadcast.EventRecord;
import app.broadcast.InteractionEvent;
import app.broadcast.ItemEvent;
import app.broadcast.NotificationData;
import app.broadcast.NotificationEvent;
import app.broadcast.PlaybackEvent;
import app.broadcast.PollEvent;
import app.broadcast.ResponseEvent;
import app.broadcast.StopEvent;
import app.broadcast.ValueEvent;
import app.broadcast.WebLinkEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import og.Intrinsics;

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

    // Each tracking call goes to these listeners in insertion order on the calling thread; a
    // listener that throws ends the loop for that call.
    public final ArrayList<TrackingApi> listeners = new ArrayList<>();

    public TrackingDispatcher() {
        // Broadcast events become calls on this dispatcher, so they reach the listeners the same
        // way direct calls do.
        Observable<BroadcastEvent> observable = TrackingHub.Companion.getInstance().broadcaster.j(pf.a_2.b);
        xe.c_2 consumer = new xe.c_2() {
            @Override
            public final void accept(Object o) {
                BroadcastEvent event = (BroadcastEvent) o;
                Intrinsics.i(event, "it");
                // The type checks are separate ifs, not else-if, so every branch whose type
                // matches the event runs.
                ItemEvent itemEvent = event instanceof ItemEvent ? (ItemEvent) event : null;
                if (itemEvent != null) {
                    TrackingDispatcher.this.trackItem(itemEvent.record, itemEvent.index, itemEvent.activity);
                }
                if (event instanceof ResponseEvent) {
                    Intrinsics.i(null, "response");
                    throw null;
                }
                NotificationEvent notificationEvent = event instanceof NotificationEvent ? (NotificationEvent) event : null;
                if (notificationEvent != null) {
                    // A notification event is reported through trackPoll with its notification.
                    TrackingDispatcher.this.trackPoll(notificationEvent.notification);
                }
                if (event instanceof DeepLinkEvent) {
                    Intrinsics.i(null, "deepLink");
                    throw null;
                }
                WebLinkEvent webLinkEvent = event instanceof WebLinkEvent ? (WebLinkEvent) event : null;
                if (webLinkEvent != null) {
                    // A web link event is reported through trackView.
                    TrackingDispatcher.this.trackView(webLinkEvent.webLink);
                }
                if (event instanceof InteractionEvent) {
                    TrackingDispatcher.this.onResume();
                    throw null;
                }
                if (event instanceof PlaybackEvent) {
                    TrackingDispatcher.this.trackPlayback(null, null, null, null, null, null, null, null, null);
                    throw null;
                }
                if (event instanceof StopEvent) {
                    TrackingDispatcher.this.onStop();
                }
                if (event instanceof ActionEvent) {
                    TrackingDispatcher.this.onStart();
                    throw null;
                }
                ValueEvent valueEvent = event instanceof ValueEvent ? (ValueEvent) event : null;
                if (valueEvent != null) {
                    TrackingDispatcher.this.trackValue(valueEvent.category, valueEvent.action, valueEvent.label, valueEvent.property, valueEvent.value);
                }
                if (event instanceof PollEvent) {
                    TrackingDispatcher.this.onPause();
                    throw null;
                }
            }
        };
        // Under RxJava rules an error delivered to this handler ends the subscription, so later
        // broadcasts are no longer forwarded.
        TrackingErrorHandler errorHandler = TrackingErrorHandler.INSTANCE;
        ze.a_2.b_2 onComplete = ze.a_2.c;
        observable.e(new bf.i_2<>(consumer, errorHandler, onComplete));
    }

    @Override
    public void addListeners(TrackingApi ... trackingApiArray) {
        // Listeners are only appended; adding the same listener again makes it receive every call
        // twice.
        ArrayList<TrackingApi> list = this.listeners;
        Intrinsics.h(list, "<this>");
        list.addAll(vf.g_2.r(trackingApiArray));
    }

    @Override
    public void onStart() {
        Intrinsics.i(null, "category");
        Intrinsics.i(null, "action");
        Intrinsics.i(null, "label");
        for (TrackingApi listener : this.listeners) {
            listener.onStart();
        }
    }

    @Override
    public void trackEvent(String schema, Map<String, ?> map) {
        Intrinsics.i(schema, "schema");
        for (TrackingApi listener : this.listeners) {
            listener.trackEvent(schema, map);
        }
    }

    @Override
    public void trackValue(String category, String action, String label, String property, double value) {
        Intrinsics.i(category, "category");
        Intrinsics.i(action, "action");
        Intrinsics.i(label, "label");
        Intrinsics.i(property, "property");
        for (TrackingApi listener : this.listeners) {
            listener.trackValue(category, action, label, property, value);
        }
    }

    @Override
    public void trackView(PlayerState webLink) {
        Intrinsics.i(webLink, "webLink");
        for (TrackingApi listener : this.listeners) {
            listener.trackView(webLink);
        }
    }

    @Override
    public void onResume() {
        Intrinsics.i(null, "name");
        Intrinsics.i(null, "target");
        Intrinsics.i(null, "contentDescription");
        Intrinsics.i(null, "contentId");
        for (TrackingApi listener : this.listeners) {
            listener.onResume();
        }
    }

    @Override
    public void onPause() {
        Intrinsics.i(null, "pollType");
        Intrinsics.i(null, "pollId");
        Intrinsics.i(null, "pollOpeningDate");
        Intrinsics.i(null, "pollClosingDate");
        Intrinsics.i(null, "userSelectionId");
        Intrinsics.i(null, "userSelectionDescription");
        Intrinsics.i(null, "fixtureId");
        Intrinsics.i(null, "fixtureHomeTeamId");
        Intrinsics.i(null, "fixtureHomeTeam");
        Intrinsics.i(null, "fixtureAwayTeamId");
        Intrinsics.i(null, "fixtureAwayTeam");
        for (TrackingApi listener : this.listeners) {
            listener.onPause();
        }
    }

    @Override
    public void trackItem(EventRecord eventRecord, Integer index, Activity activity) {
        for (TrackingApi listener : this.listeners) {
            listener.trackItem(eventRecord, index, activity);
        }
    }

    @Override
    public void trackPoll(NotificationData notificationData) {
        Intrinsics.i(notificationData, "notification");
        for (TrackingApi listener : this.listeners) {
            listener.trackPoll(notificationData);
        }
    }

    @Override
    public void trackPlayback(String contentId, String contentTitle, String contentUrl, String contentType, Long duration, String startTimestamp, String endTimestamp, Long startPosition, Long endPosition) {
        Intrinsics.i(contentId, "contentId");
        Intrinsics.i(contentType, "contentType");
        Intrinsics.i(startTimestamp, "startTimestamp");
        Intrinsics.i(endTimestamp, "endTimestamp");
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
