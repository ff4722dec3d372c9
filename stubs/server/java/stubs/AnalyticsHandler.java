// Stand-in for the analytics events API (analytics_service_base_url; the app's path starts at the
// host root): POST /v1/{clientId}/events {"events":[...]} with an Authorization token; each event
// must carry eventId, eventType, createdTimestamp, sentTimestamp, deviceId, appVersion, sourceSystem
// and sourceSystemId. Accepted events are kept; GET /v1/{clientId}/events lists them (for tests).
package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AnalyticsHandler implements StubServer.Handler {
    private static final List<String> REQUIRED = List.of("eventId", "eventType", "createdTimestamp", "sentTimestamp",
            "deviceId", "appVersion", "sourceSystem", "sourceSystemId");
    private final StubServer server;
    final List<Object> received = new ArrayList<>();

    AnalyticsHandler(StubServer server) {
        this.server = server;
    }

    @Override
    public boolean serve(StubServer.Call call) throws IOException {
        String[] m = call.match(null, "/v1/([^/]+)/events");
        if (m == null) return false;
        if (!server.setting("bridge_client_id").equals(m[1])) {
            call.error(404, "client_not_found", "Unknown client " + m[1]);
            return true;
        }
        if (call.method.equals("GET")) {
            synchronized (received) {
                call.data(new ArrayList<>(received));
            }
            return true;
        }
        if (server.auth.require(call, call.header("Authorization"), false) == null) return true;
        List<Object> events = Json.list(call.jsonBody().get("events"));
        for (Object e : events) {
            for (String key : REQUIRED) {
                if (Json.obj(e).get(key) == null) {
                    call.error(400, "error_validation", "An event lacks " + key);
                    return true;
                }
            }
        }
        synchronized (received) {
            received.addAll(events);
        }
        call.json(200, Map.of());
        return true;
    }
}
