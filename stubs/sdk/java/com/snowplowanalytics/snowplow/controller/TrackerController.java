// Stand-in for the Snowplow Android tracker (v2+) TrackerController: track(event) posts the event
// as JSON to the collector endpoint (".../com.snowplowanalytics.snowplow/tp2") on a background
// thread, and tells the emitter's RequestCallback whether it got through.
package com.snowplowanalytics.snowplow.controller;

import com.snowplowanalytics.snowplow.emitter.RequestCallback;
import com.snowplowanalytics.snowplow.event.Event;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrackerController {
    private final String endpoint;
    private final String namespace;
    private final String appId;
    private final String userId;
    private final RequestCallback requestCallback;
    private final ExecutorService sender = Executors.newSingleThreadExecutor();

    public TrackerController(String endpoint, String namespace, String appId, String userId, RequestCallback requestCallback) {
        this.endpoint = endpoint;
        this.namespace = namespace;
        this.appId = appId;
        this.userId = userId;
        this.requestCallback = requestCallback;
    }

    public UUID track(Event event) {
        UUID eventId = UUID.randomUUID();
        Map<String, Object> payload = new HashMap<>(event.getPayload());
        payload.put("eid", eventId.toString());
        payload.put("dtm", System.currentTimeMillis());
        payload.put("tna", namespace);
        payload.put("aid", appId);
        if (userId != null) {
            payload.put("uid", userId);
        }
        if (!event.contexts.isEmpty()) {
            List<Object> contexts = new ArrayList<>();
            for (SelfDescribingJson context : event.contexts) {
                contexts.add(context.getMap());
            }
            payload.put("co", contexts);
        }
        String body = JSONObject.wrap(payload).toString();
        // Each event is sent at once in its own request, with no event store, batching or retry,
        // unlike the real emitter, which keeps events on the device and resends failed ones.
        sender.execute(() -> send(body));
        return eventId;
    }

    private void send(String body) {
        boolean sent;
        try {
            // The endpoint is used as given, so one without a scheme fails as an IOException and
            // reaches onFailure, while the real NetworkConfiguration adds https. The body is the
            // bare payload, not the payload_data wrapper the real collector request carries.
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + "/com.snowplowanalytics.snowplow/tp2").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            sent = code >= 200 && code < 300;
        } catch (IOException e) {
            sent = false;
        }
        if (requestCallback != null) {
            if (sent) {
                requestCallback.onSuccess(1);
            } else {
                requestCallback.onFailure(0, 1);
            }
        }
    }
}
