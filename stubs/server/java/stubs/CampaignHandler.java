// Stand-in for the campaigns server (bridge_campaign_service_base_url, ".../campaigns/"):
// v1/{clientId}/campaigns/content/{campaignId} and v1/{clientId}/campaigns/content filtered by tags,
// categories, linkedIds (+ linkedIdsOperator), sorted; campaigns past validTo are left out.
// Data: stubs/data/cms/campaigns.json.
package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CampaignHandler implements StubServer.Handler {
    private final StubServer server;
    private final List<Map<String, Object>> campaigns = new ArrayList<>();

    CampaignHandler(StubServer server) {
        this.server = server;
        for (Object c : Json.list(server.data("cms/campaigns.json"))) campaigns.add(Shapes.campaign(c));
    }

    @Override
    public boolean serve(StubServer.Call call) throws IOException {
        String[] m;
        if ((m = call.match("GET", "/campaigns/v1/([^/]+)/campaigns/content(?:/([^/]+))?")) == null) return false;
        if (!server.auth.optional(call, call.header("Authorization"))) return true;
        if (!server.setting("bridge_client_id").equals(m[1])) {
            call.error(404, "client_not_found", "Unknown client " + m[1]);
            return true;
        }
        if (m[2] != null) {
            for (Map<String, Object> c : campaigns) {
                if (m[2].equals(meta(c).get("id")) && live(c)) {
                    call.data(c);
                    return true;
                }
            }
            call.error(404, "campaign_not_found", "No campaign " + m[2]);
            return true;
        }
        List<String> tags = call.qs("tags");
        List<String> cats = call.qs("categories");
        List<String> linked = call.qs("linkedIds");
        boolean all = "AND".equalsIgnoreCase(call.q("linkedIdsOperator"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : campaigns) {
            Map<String, Object> meta = meta(c);
            if (!live(c)) continue;
            if (!tags.isEmpty() && CmsHandler.disjoint(Json.list(meta.get("tags")), tags)) continue;
            if (!cats.isEmpty()) {
                List<Object> ids = new ArrayList<>();
                for (Object k : Json.list(meta.get("categories"))) ids.add(Json.obj(k).get("id"));
                if (CmsHandler.disjoint(ids, cats)) continue;
            }
            if (!linked.isEmpty()) {
                List<String> own = CmsHandler.linkedKeys(meta);
                long hits = linked.stream().filter(own::contains).count();
                if (all ? hits < linked.size() : hits == 0) continue;
            }
            out.add(c);
        }
        Comparator<Map<String, Object>> byDate = Comparator.comparing(c -> String.valueOf(meta(c).get("publishDate")));
        String sort = call.q("sort");
        out.sort(sort != null && sort.toLowerCase().contains("asc") ? byDate : byDate.reversed());
        call.data(out);
        return true;
    }

    private static Map<String, Object> meta(Map<String, Object> c) {
        return c.get("campaign") == null ? Map.of() : Json.obj(c.get("campaign"));
    }

    private static boolean live(Map<String, Object> c) {
        Object to = meta(c).get("validTo");
        return to == null || StubServer.parseDate(String.valueOf(to)) > System.currentTimeMillis();
    }
}
