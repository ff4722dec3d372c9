/*
 * Sends app analytics through a Snowplow tracker built in the constructor, turning each
 * TrackingApi call into one event. The view, item timing, notification and playback calls wrap
 * their fields in self-describing JSON under a fixed schema and attach the shared contexts list.
 * trackValue instead sends a structured event with no contexts. trackEvent is the only method that
 * adds to that list, so contexts added there go with every later self-describing event. trackItem
 * keeps the current view between calls, so each call reports the time spent on the view before it.
 */
package app.analytics.snowplow;

import android.app.Activity;
import android.content.Context;

import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.configuration.EmitterConfiguration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.emitter.RequestCallback;
import com.snowplowanalytics.snowplow.event.SelfDescribing;
import com.snowplowanalytics.snowplow.event.Structured;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongRange;

import tracker.TrackingApi;

import app.broadcast.NotificationData;
import app.broadcast.EventRecord;

public final class SnowplowEventsTracker implements TrackingApi {
    public final String endpointUri;

    /**
     * Set once in the constructor. Each track method reads it into a local and silently drops its
     * event when it is null.
     */
    public TrackerController tracker;

    /**
     * Contexts attached to every self-describing event. Only trackEvent fills this list, and it
     * keeps at most one entry per schema value.
     */
    public final List<SelfDescribingJson> contexts = new ArrayList<>();

    /**
     * The view whose timing is still open. trackItem reports it and then replaces it with its own
     * argument.
     */
    public EventRecord currentView;

    @Override
    public void trackView(Pair<EventRecord, String> webLink) {
        Intrinsics.checkNotNullParameter(webLink, "webLink");
        // name and url are always present. The record's category and detail go out as contentId
        // and contentDescription only when non-null, so a null field is left out of the payload
        // rather than sent as null.
        Map values = MapsKt.mutableMapOf(
                new Pair("name", ((EventRecord) webLink.getFirst()).name),
                new Pair("url", (String) webLink.getSecond())
        );
        String contentId = ((EventRecord) webLink.getFirst()).category;
        if (contentId != null) {
            values.put("contentId", contentId);
        }
        String contentDescription = ((EventRecord) webLink.getFirst()).detail;
        if (contentDescription != null) {
            values.put("contentDescription", contentDescription);
        }
        TrackerController tracker = this.tracker;

        if (tracker != null) {
            tracker.track(SelfDescribing.builder().eventData(new SelfDescribingJson("iglu:com.cysanix/web_link_context/jsonschema/1-0-0", values)).contexts(this.contexts).build());
        }
    }

    @Override
    public void trackItem(EventRecord eventRecord, Integer duration, Activity activity) {
        long time;
        // The first call, or a call after a null record, has no open view and sends nothing; it
        // only starts the next view.
        if (this.currentView != null) {
            // An explicit duration takes precedence over the measured one. Example: for a view
            // stamped at 1000 ms and a call at 6000 ms with no duration, 5000 is reported.
            if (duration != null) {
                time = duration.intValue();
            } else {
                time = System.currentTimeMillis() - this.currentView.timestampMillis;
            }
            // startTime is the UTC clock at the moment of reporting, formatted as an ISO local
            // date-time with no offset. It is not the view's own start stamp.
            LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
            String format = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(now);
            Map values = MapsKt.mutableMapOf(
                    new Pair("name", this.currentView.name),
                    new Pair("duration", (int) time),
                    new Pair("startTime", format)
            );
            String contentId = this.currentView.category;
            if (contentId != null) {
                values.put("contentId", contentId);
            }
            String contentDescription = this.currentView.detail;
            if (contentDescription != null) {
                values.put("contentDescription", contentDescription);
            }
            TrackerController tracker = this.tracker;
            if (tracker != null) {
                tracker.track(SelfDescribing.builder().eventData(new SelfDescribingJson("iglu:com.cysanix/app_view_timings_context/jsonschema/4-0-0", values)).contexts(this.contexts).build());
            }
        }
        // Replaced whether or not an event was sent, so a null argument closes timing without
        // opening a new view.
        this.currentView = eventRecord;
    }

    @Override
    public void trackPoll(NotificationData notificationData) {
        Intrinsics.checkNotNullParameter(notificationData, "notification");
        // notificationId, title and body are put even when null; only launchUrl is left out when
        // absent.
        Map values = MapsKt.mutableMapOf(
                new Pair("notificationId", notificationData.notificationId),
                new Pair("title", notificationData.title),
                new Pair("body", notificationData.body)
        );
        String launchUrl = notificationData.launchUrl;
        if (launchUrl != null) {
            values.put("launchUrl", launchUrl);
        }
        TrackerController tracker = this.tracker;
        if (tracker != null) {
            tracker.track(SelfDescribing.builder().eventData(new SelfDescribingJson("iglu:com.cysanix/push_notification_event_context/jsonschema/2-0-0", values)).contexts(this.contexts).build());
        }
    }

    @Override
    public void trackPlayback(String contentId, String contentProvider, String contentName, String contentType, Long contentLength, String startTimestamp, String endTimestamp, Long contentStartTime, Long contentEndTime) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(startTimestamp, "startTimestamp");
        Intrinsics.checkNotNullParameter(endTimestamp, "endTimestamp");
        // Only the upper end of this range is read; the lower bound is compared against 0
        // directly. Example: 360000 passes unchanged, while 360001 or -1 becomes null.
        LongRange validRange = new LongRange(0L, 360000L);
        // Lengths outside 0..360000 are sent as null.
        Long numValid = contentLength != null && 0L <= contentLength && contentLength <= validRange.getLast() ? contentLength : null;

        // Unlike the other payloads, every key is put here even when its value is null, and the
        // keys use snake_case.
        Map<String, Object> values = MapsKt.mutableMapOf(
                new Pair("content_id", contentId),
                new Pair("content_provider", contentProvider),
                new Pair("content_name", contentName),
                new Pair("content_type", contentType),
                new Pair("content_length", numValid),
                new Pair("start_timestamp", startTimestamp),
                new Pair("end_timestamp", endTimestamp),
                new Pair("content_start_time", contentStartTime),
                new Pair("content_end_time", contentEndTime)
        );

        TrackerController tracker = this.tracker;
        if (tracker != null) {
            tracker.track(SelfDescribing.builder().eventData(new SelfDescribingJson("iglu:com.cysanix/av_usage_context/jsonschema/1-0-0", values)).contexts(this.contexts).build());
        }
    }

    @Override
    public void trackValue(String category, String action, String label, String property, double value) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(property, "property");
        TrackerController tracker = this.tracker;
        if (tracker != null) {
            // Structured events are built without contexts, so nothing added through trackEvent
            // goes with this one.
            tracker.track(Structured.builder().category(category).action(action).label(label).property(property).value(value).build());
        }
    }

    @Override
    public void trackEvent(String schema, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(schema, "schema");
        // The new context is appended last, so when one with the same schema is already held, the
        // loop keeps the older one and this data is dropped. Example: [A(s1)] plus B(s1) stays
        // [A]; adding C(s2) then gives [A, C].
        this.contexts.add(new SelfDescribingJson(schema, map));

        // Keep only the first context of each schema.
        List<SelfDescribingJson> filteredList = new ArrayList<>();
        HashSet<Object> seenSchemas = new HashSet<>();

        for (SelfDescribingJson context : this.contexts) {
            // Duplicates are detected by the "schema" entry of each context's map, so two contexts
            // with equal schema values count as one even if their data differ.
            Object contextSchema = context.getMap().get("schema");
            if (seenSchemas.add(contextSchema)) {
                filteredList.add(context);
            }
        }
        // The list is rebuilt in place rather than reassigned because the field is final.
        this.contexts.clear();
        this.contexts.addAll(filteredList);
    }

    @Override
    public String toString() {
        return "Snowplow EventsTracker - URI: " + this.endpointUri;
    }

    public SnowplowEventsTracker(Context context, String endpointUri, String packageName, String installationId) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.endpointUri = endpointUri;
        // The stored endpointUri is the same value the network configuration is built from, so
        // toString reports the endpoint actually in use.
        NetworkConfiguration networkConfiguration = new NetworkConfiguration(this.endpointUri);

        // A null packageName is passed to TrackerConfiguration as "".
        TrackerConfiguration trackerConfiguration = new TrackerConfiguration(packageName == null ? "" : packageName).sessionContext(true)
                .geoLocationContext(true)
                .platformContext(true)
                .applicationContext(true)
                .lifecycleAutotracking(true)
                .installAutotracking(true);

        Intrinsics.checkNotNullExpressionValue(trackerConfiguration, "TrackerConfiguration(pac\u2026installAutotracking(true)");

        // The installation id becomes the tracker's user id, so every event from one installation
        // carries the same id.
        SubjectConfiguration subjectConfiguration = new SubjectConfiguration().userId(installationId);

        Intrinsics.checkNotNullExpressionValue(subjectConfiguration, "SubjectConfiguration()\n \u2026  .userId(installationId)");

        EmitterConfiguration emitterConfiguration = new EmitterConfiguration().requestCallback(new RequestCallback() {
            // What the callback did with the results is not in the sources.
            @Override
            public void onSuccess(int successCount) {
            }

            @Override
            public void onFailure(int successCount, int failureCount) {
            }
        });

        Intrinsics.checkNotNullExpressionValue(emitterConfiguration, "EmitterConfiguration()\n \u2026        }\n\n            })");


        // Created under the namespace "Android" with the configurations above. The session,
        // geolocation, platform and application contexts it enables come from the library and are
        // separate from the contexts list.
        TrackerController tracker = Snowplow.createTracker(context, "Android", networkConfiguration, trackerConfiguration, subjectConfiguration, emitterConfiguration);

        Intrinsics.checkNotNullExpressionValue(tracker, "Snowplow.createTracker(c\u2026on, emitterConfiguration)");

        this.tracker = tracker;
    }

    /**
     * The lifecycle callbacks are empty, so nothing in this class reacts to activity state.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    public void trackCategory() {
        Intrinsics.checkNotNullParameter(null, "category");
        throw null;
    }

    public void trackNamed() {
        Intrinsics.checkNotNullParameter(null, "name");
        throw null;
    }

    public void trackPollType() {
        Intrinsics.checkNotNullParameter(null, "pollType");
        throw null;
    }

    @Override
    public void onPause() {

    }
}
