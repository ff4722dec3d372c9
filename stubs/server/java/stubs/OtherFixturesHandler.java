// Stand-in for the other-fixtures (non-Opta) server (non_opta_fixtures_base_url, ".../nonopta/"):
// v1/clients/{clientId}/matches (sorted by date) and v1/clients/{clientId}/matches/{id}. A match
// whose kickoff has passed but that is less than two hours old shows as "live".
// Data: stubs/data/nonopta/matches.json.
package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class OtherFixturesHandler implements StubServer.Handler {
    private final StubServer server;
    private final List<Map<String, Object>> matches = new ArrayList<>();

    OtherFixturesHandler(StubServer server) {
        this.server = server;
        for (Object m : Json.list(server.data("nonopta/matches.json"))) matches.add(Json.obj(m));
    }

    @Override
    public boolean serve(StubServer.Call call) throws IOException {
        String[] m = call.match("GET", "/nonopta/v1/clients/([^/]+)/matches(?:/([^/]+))?");
        if (m == null) return false;
        if (!server.setting("bridge_client_id").equals(m[1])) {
            call.error(404, "client_not_found", "Unknown client " + m[1]);
            return true;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> raw : matches) out.add(view(raw));
        if (m[2] != null) {
            for (Map<String, Object> x : out) {
                if (m[2].equals(x.get("id"))) {
                    call.data(x);
                    return true;
                }
            }
            call.error(404, "match_not_found", "No match " + m[2]);
            return true;
        }
        out.sort(Comparator.comparing(x -> String.valueOf(x.get("date"))));
        call.data(out);
        return true;
    }

    private Map<String, Object> view(Map<String, Object> raw) {
        Map<String, Object> x = Json.obj(Json.copy(raw));
        long since = System.currentTimeMillis() - StubServer.parseDate(String.valueOf(x.get("date")));
        if (x.get("status") == null && since >= 0 && since < 2 * 3_600_000L) x.put("status", "live");
        for (String side : new String[] {"homeTeam", "awayTeam"}) {
            Map<String, Object> t = Json.obj(x.get(side));
            if (t.get("crestUrl") == null) t.put("crestUrl", server.baseUrl() + "/images/crests/"
                    + String.valueOf(t.get("name")).toLowerCase().replaceAll("[^a-z0-9]+", "-") + ".png");
        }
        return x;
    }
}
