// Stand-in for the stream servers: the session server (stream_session_base_url, ".../streams/"):
// v1/{clientId}/session/{entryId} with Authorization or Authorization-Third-Party, which needs a
// signed-in user entitled to streams and answers {"data":"<ks>"}, else authentication_required /
// incorrect_entitlement; and the live-streams server (stream_live_base_url, ".../streams/live/"):
// fixtures/{category}/p/{partnerId}?limit and the per-stream isLive URL it hands out, live while the
// clock is between a stream's startDate and endDate. Data: stubs/data/streams.json.
package stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class StreamHandler implements StubServer.Handler {
    private final StubServer server;
    private final List<Map<String, Object>> streams = new ArrayList<>();

    StreamHandler(StubServer server) {
        this.server = server;
        for (Object s : Json.list(server.data("streams.json"))) streams.add(Json.obj(s));
    }

    @Override
    public boolean serve(StubServer.Call call) throws IOException {
        String[] m;
        if ((m = call.match("GET", "/streams/v1/([^/]+)/session/([^/]+)")) != null) {
            session(call, m[1], m[2]);
        } else if ((m = call.match("GET", "/streams/live/fixtures/([^/]+)/p/([^/]+)")) != null) {
            if (!m[2].equals(server.setting("stream_partner_id"))) {
                call.error(404, "partner_not_found", "Unknown partner " + m[2]);
                return true;
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : streams) {
                if (s.get("category") != null && !m[1].equals(s.get("category"))) continue;
                out.add(view(s));
            }
            call.json(200, StubServer.map("fixtures", StubServer.page(out, 0, call.qInt("limit", 20), 0)));
        } else if ((m = call.match("GET", "/streams/live/islive/([^/]+)")) != null) {
            Map<String, Object> s = byEntry(m[1]);
            if (s == null) call.error(404, "entry_not_found", "No stream " + m[1]);
            else call.json(200, StubServer.map("isLive", live(s)));
        } else {
            return false;
        }
        return true;
    }

    private void session(StubServer.Call call, String clientId, String entryId) throws IOException {
        if (!clientId.equals(server.setting("bridge_client_id"))) {
            call.error(404, "client_not_found", "Unknown client " + clientId);
            return;
        }
        String header = call.header("Authorization") != null ? call.header("Authorization") : call.header("Authorization-Third-Party");
        AuthHandler.Token t = server.auth.require(call, header, true);
        if (t == null) return;
        Map<String, Object> user = server.auth.user(t.subject());
        if (user == null || !Boolean.TRUE.equals(user.get("entitled"))) {
            call.error(403, "incorrect_entitlement", "This account has no stream pass");
            return;
        }
        if (byEntry(entryId) == null) {
            call.error(404, "entry_not_found", "No stream " + entryId);
            return;
        }
        long exp = System.currentTimeMillis() / 1000 + 6 * 3600;
        String ks = Base64.getUrlEncoder().withoutPadding()
                .encodeToString((entryId + ":" + t.subject() + ":" + exp).getBytes(StandardCharsets.UTF_8));
        call.dataOnly("ks-" + ks);
    }

    private Map<String, Object> byEntry(String entryId) {
        for (Map<String, Object> s : streams) {
            for (Object md : Json.list(s.get("mediaData"))) {
                if (entryId.equals(Json.obj(md).get("entryId"))) return s;
            }
        }
        return null;
    }

    private boolean live(Map<String, Object> s) {
        long now = System.currentTimeMillis();
        return StubServer.parseDate(String.valueOf(s.get("startDate"))) <= now
                && (s.get("endDate") == null || StubServer.parseDate(String.valueOf(s.get("endDate"))) > now);
    }

    private Map<String, Object> view(Map<String, Object> s) {
        List<Object> media = new ArrayList<>();
        for (Object o : Json.list(s.get("mediaData"))) {
            Map<String, Object> md = Json.obj(o);
            media.add(StubServer.map("entryId", md.get("entryId"),
                    "isLiveUrl", server.baseUrl() + "/streams/live/islive/" + md.get("entryId"),
                    "thumbnailUrl", server.baseUrl() + "/images/streams/" + md.get("entryId") + ".png",
                    "mediaType", md.get("mediaType")));
        }
        return StubServer.map("id", s.get("id"), "name", s.get("name"), "description", s.get("description"),
                "createdAt", s.get("createdAt"), "startDate", s.get("startDate"), "mediaData", media,
                "externalIds", StubServer.map("optaFixtureId", s.get("optaFixtureId")), "isLive", live(s));
    }
}
