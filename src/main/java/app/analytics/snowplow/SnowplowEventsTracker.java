package app.analytics.snowplow;

import android.app.Activity;
import android.content.Context;

import androidx.activity.l_2;

import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.configuration.EmitterConfiguration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.SelfDescribing;
import com.snowplowanalytics.snowplow.event.Structured;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import ads.bridge.PlayerState;

import j$.time.LocalDateTime;
import j$.time.ZoneOffset;
import j$.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kg.d_2;
import kg.f_2;

import kotlin.Pair;

import og.d0_2;

import tracker.TrackingApi;

import app.broadcast.NotificationData;
import app.broadcast.EventRecord;

import util.PairMapUtils;

/**
 * Each track method copies tracker into a local and sends nothing when it is null. Self-describing
 * events carry the accumulated contexts list; structured events do not.
 */
public final class SnowplowEventsTracker implements TrackingApi {
    public final String endpointUri;

    public TrackerController tracker;

    public final List<SelfDescribingJson> contexts = new ArrayList<>();

    public EventRecord currentView;

    @Override
    public void trackView(PlayerState webLink) {
        d0_2.i(webLink, "webLink");
        // name and url are always sent. contentId and contentDescription are added only when
        // non-null, so absent values become missing keys rather than nulls.
        Map values = PairMapUtils.mapOfPairs(
                new Pair("name", ((EventRecord) webLink.first).name),
                new Pair("url", (String) webLink.second)
        );
        String contentId = ((EventRecord) webLink.first).contentId;
        if (contentId != null) {
            values.put("contentId", contentId);
        }
        String contentDescription = ((EventRecord) webLink.first).contentDescription;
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
        // Each call closes the previous view: it reports that view's timing, then makes
        // eventRecord the current view. The first call only records, and passing null ends timing
        // without starting a new view.
        long time;
        if (this.currentView != null) {
            if (duration != null) {
                time = duration.intValue();
            } else {
                // With no explicit duration, elapsed time runs from the previous view's start. For
                // example, a start of 10_000 ms and a current time of 13_500 ms give 3_500.
                time = System.currentTimeMillis() - this.currentView.startTimeMillis;
            }
            LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
            // This is the current UTC time, formatted without a zone designator.
            String format = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(now);
            Map values = PairMapUtils.mapOfPairs(
                    new Pair("name", this.currentView.name),
                    new Pair("duration", (int) time),
                    new Pair("startTime", format)
            );
            String contentId = this.currentView.contentId;
            if (contentId != null) {
                values.put("contentId", contentId);
            }
            String contentDescription = this.currentView.contentDescription;
            if (contentDescription != null) {
                values.put("contentDescription", contentDescription);
            }
            TrackerController tracker = this.tracker;
            if (tracker != null) {
                tracker.track(SelfDescribing.builder().eventData(new SelfDescribingJson("iglu:com.cysanix/app_view_timings_context/jsonschema/4-0-0", values)).contexts(this.contexts).build());
            }
        }
        // Replaced even when no event was sent, because the tracker was null.
        this.currentView = eventRecord;
    }

    @Override
    public void trackPoll(NotificationData notificationData) {
        d0_2.i(notificationData, "notification");
        Map values = PairMapUtils.mapOfPairs(
                new Pair("notificationId", notificationData.notificationId),
                new Pair("title", notificationData.title),
                new Pair("body", notificationData.body)
        );
        // launchUrl is optional; the other three fields are always present, even when null.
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
        d0_2.i(contentId, "contentId");
        d0_2.i(contentType, "contentType");
        d0_2.i(startTimestamp, "startTimestamp");
        d0_2.i(endTimestamp, "endTimestamp");
        d_2 validRange = new f_2(0L, 360000L);
        // Lengths outside 0..360000 are sent as null.
        Long numValid = contentLength != null && 0L <= contentLength && contentLength <= validRange.k ? contentLength : null;

        // Unlike the other events, nullable fields here (provider, name, start and end times) are
        // sent as keys with null values.
        Map<String, Object> values = PairMapUtils.mapOfPairs(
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
        d0_2.i(category, "category");
        d0_2.i(action, "action");
        d0_2.i(label, "label");
        d0_2.i(property, "property");
        TrackerController tracker = this.tracker;
        if (tracker != null) {
            tracker.track(Structured.builder().category(category).action(action).label(label).property(property).value(value).build());
        }
    }

    @Override
    public void trackEvent(String schema, Map<String, ? extends Object> map) {
        d0_2.i(schema, "schema");
        // Deduplicates on the "schema" entry of each context's map. The earliest context with a
        // given schema wins, so a later call for an existing schema is dropped, not replaced.
        // Contexts with no schema entry share a single null key.
        this.contexts.add(new SelfDescribingJson(schema, map));

        // Keep only the first context of each schema.
        List<SelfDescribingJson> filteredList = new ArrayList<>();
        HashSet<Object> seenSchemas = new HashSet<>();

        for (SelfDescribingJson context : this.contexts) {
            Object contextSchema = context.getMap().get("schema");
            if (seenSchemas.add(contextSchema)) {
                filteredList.add(context);
            }
        }
        // Rebuilt in place because the field is final.
        this.contexts.clear();
        this.contexts.addAll(filteredList);
    }

    @Override
    public String toString() {
        return "Snowplow EventsTracker - URI: " + this.endpointUri;
    }

    public SnowplowEventsTracker(Context context, String endpointUri, String userId, String appName) {
        super();
        d0_2.i(context, "context");
        this.endpointUri = endpointUri;
        NetworkConfiguration networkConfiguration = new NetworkConfiguration(this.endpointUri);

        // A null userId is passed to TrackerConfiguration as "".
        TrackerConfiguration trackerConfiguration = new TrackerConfiguration(userId == null ? "" : userId).sessionContext(true)
                .geoLocationContext(true)
                .platformContext(true)
                .applicationContext(true)
                .lifecycleAutotracking(true)
                .installAutotracking(true);

        d0_2.d(trackerConfiguration, "TrackerConfiguration(pac\u2026installAutotracking(true)");

        SubjectConfiguration subjectConfiguration = new SubjectConfiguration().userId(appName);

        d0_2.d(subjectConfiguration, "SubjectConfiguration()\n \u2026  .userId(installationId)");

        EmitterConfiguration emitterConfiguration = new EmitterConfiguration().requestCallback(new l_2());

        d0_2.d(emitterConfiguration, "EmitterConfiguration()\n \u2026        }\n\n            })");


        // The tracker is created eagerly with namespace "Android", so the track methods can send
        // as soon as construction finishes.
        TrackerController tracker = Snowplow.createTracker(context, "Android", networkConfiguration, trackerConfiguration, subjectConfiguration, emitterConfiguration);

        d0_2.d(tracker, "Snowplow.createTracker(c\u2026on, emitterConfiguration)");

        this.tracker = tracker;
    }

    @Override
    public void trackCategory() {
        d0_2.i(null, "category");
        throw null;
    }

    @Override
    public void trackNamed() {
        d0_2.i(null, "name");
        throw null;
    }

    @Override
    public void trackPollType() {
        d0_2.i(null, "pollType");
        throw null;
    }

    @Override
    public void onPause() {

    }
}
