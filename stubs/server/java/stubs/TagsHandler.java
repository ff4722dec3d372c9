// Stand-in for the device and notification-tags server (notification_tags_base_url, ".../tags/"):
// POST v1/{clientId}/user-devices (409 device_exists when known), PATCH
// v1/{clientId}/user-devices/{deviceId}, GET .../{deviceId}/tags, POST .../{deviceId}/tags/remove; GET
// v1/{clientId}/user-devices/{deviceId} gives back what the device last sent (to see a registration).
// Devices and their tags live in memory; an upsert merges tags by name, expired tags are left out.
package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TagsHandler implements StubServer.Handler {
    private final StubServer server;
    final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> tags = new ConcurrentHashMap<>();

    TagsHandler(StubServer server) {
        this.server = server;
    }

    @Override
    public boolean serve(StubServer.Call call) throws IOException {
        String[] m = call.match(null, "/tags/v1/([^/]+)/user-devices(?:/([^/]+))?(/tags(?:/remove)?)?");
        if (m == null) return false;
        if (!server.setting("bridge_client_id").equals(m[1])) {
            call.error(404, "client_not_found", "Unknown client " + m[1]);
            return true;
        }
        String deviceId = m[2];
        if (deviceId == null && call.method.equals("POST")) {
            Map<String, Object> body = call.jsonBody();
            String id = StubServer.str(body.get("deviceId"));
            if (id == null) {
                call.error(400, "error_validation", "deviceId is required");
            } else if (devices.putIfAbsent(id, body) != null) {
                call.error(409, "device_exists", "Device " + id + " exists");
            } else {
                merge(id, body.get("tags"));
                call.json(201, Map.of());
            }
            return true;
        }
        if (deviceId == null || !devices.containsKey(deviceId)) {
            call.error(404, "device_not_found", "No device " + deviceId);
            return true;
        }
        if (m[3] == null && call.method.equals("GET")) {
            call.dataOnly(devices.get(deviceId));
        } else if (m[3] == null && call.method.equals("PATCH")) {
            Map<String, Object> body = call.jsonBody();
            devices.get(deviceId).putAll(body);
            merge(deviceId, body.get("tags"));
            call.json(200, Map.of());
        } else if ("/tags".equals(m[3]) && call.method.equals("GET")) {
            List<Object> out = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Map<String, Object> t : tags.getOrDefault(deviceId, Map.of()).values()) {
                Object expiry = t.get("expiry");
                if (expiry == null || StubServer.parseDate(String.valueOf(expiry)) > now) out.add(t);
            }
            call.dataOnly(out);
        } else if ("/tags/remove".equals(m[3]) && call.method.equals("POST")) {
            for (Object name : Json.list(call.jsonBody().get("tagNames"))) {
                tags.getOrDefault(deviceId, new LinkedHashMap<>()).remove(String.valueOf(name));
            }
            call.json(200, Map.of());
        } else {
            call.error(405, "method_not_allowed", call.method + " " + call.path);
        }
        return true;
    }

    private void merge(String deviceId, Object list) {
        Map<String, Map<String, Object>> own = tags.computeIfAbsent(deviceId, k -> new ConcurrentHashMap<>());
        for (Object t : Json.list(list)) {
            Map<String, Object> tag = Json.obj(t);
            own.put(String.valueOf(tag.get("name")),
                    StubServer.map("name", tag.get("name"), "value", tag.get("value"), "expiry", tag.get("expiry")));
        }
    }
}
