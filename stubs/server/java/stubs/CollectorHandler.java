// Stand-in for the tracking (Snowplow) collector (tracking_collector_url, ".../collector"): takes
// whatever the tracker sends under it (POST .../com.snowplowanalytics.snowplow/tp2, GET .../i?...)
// and records it; GET .../collector/received lists what came in, each with method, path, query
// and body (JSON when it parses).
package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CollectorHandler implements StubServer.Handler {
    final List<Map<String, Object>> received = new ArrayList<>();

    CollectorHandler(StubServer server) {
    }

    @Override
    public boolean serve(StubServer.Call call) throws IOException {
        if (!call.path.startsWith("/collector")) return false;
        if (call.method.equals("GET") && call.path.equals("/collector/received")) {
            synchronized (received) {
                call.data(new ArrayList<>(received));
            }
            return true;
        }
        String text = call.body();
        Object body = text;
        try {
            if (!text.isBlank()) body = Json.parse(text);
        } catch (IllegalArgumentException notJson) {
            // kept as text
        }
        synchronized (received) {
            received.add(StubServer.map("method", call.method, "path", call.path.substring("/collector".length()),
                    "query", call.query, "body", body, "time", StubServer.formatDate(System.currentTimeMillis())));
        }
        call.send(200, "text/plain", "ok".getBytes());
        return true;
    }
}
