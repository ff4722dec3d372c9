// Stand-in for the polls server (bridge_poll_service_base_url; the app's paths start at the host
// root): GET /v2/polls (clientId, tags, linkedIds, type, page, size), GET /v2/polls/{pollId},
// POST /v1/polls/{pollId}/answer {"answerId"}. Every call needs a valid access token (anonymous
// is fine). Votes are counted per poll and per user: counts grow, a user's new answer moves their
// vote, and the caller's own answer comes back selected. Data: stubs/data/polls.json.
package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PollHandler implements StubServer.Handler {
    private final StubServer server;
    private final List<Map<String, Object>> polls = new ArrayList<>();
    /** poll id -> (user -> option id) */
    private final Map<String, Map<String, String>> votes = new ConcurrentHashMap<>();

    PollHandler(StubServer server) {
        this.server = server;
        for (Object p : Json.list(server.data("polls.json"))) {
            Map<String, Object> poll = Shapes.poll(p);
            poll.put("tags", Json.obj(p).get("tags")); // for the tags filter; not part of the answer
            polls.add(poll);
        }
    }

    @Override
    public boolean serve(StubServer.Call call) throws IOException {
        boolean list = call.match("GET", "/v2/polls") != null;
        String[] one = call.match("GET", "/v2/polls/([^/]+)");
        String[] vote = call.match("POST", "/v1/polls/([^/]+)/answer");
        if (!list && one == null && vote == null) return false;
        AuthHandler.Token t = server.auth.require(call, call.header("Authorization"), false);
        if (t == null) return true;
        String user = t.subject();
        if (list) {
            if (!server.setting("bridge_client_id").equals(call.q("clientId"))) {
                call.error(404, "client_not_found", "Unknown clientId " + call.q("clientId"));
                return true;
            }
            List<String> tags = call.qs("tags");
            List<String> linked = call.qs("linkedIds");
            String type = call.q("type");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : polls) {
                if (!tags.isEmpty() && CmsHandler.disjoint(Json.list(p.get("tags")), tags)) continue;
                if (!linked.isEmpty() && CmsHandler.linkedKeys(p).stream().noneMatch(linked::contains)) continue;
                if (type != null && !type.equalsIgnoreCase(String.valueOf(p.get("type")))) continue;
                out.add(view(p, user));
            }
            call.data(StubServer.page(out, call.qInt("page", 0), call.qInt("size", 20), 0));
            return true;
        }
        Map<String, Object> poll = find(one != null ? one[1] : vote[1]);
        if (poll == null) {
            call.error(404, "poll_not_found", "No poll " + (one != null ? one[1] : vote[1]));
            return true;
        }
        if (one != null) {
            call.data(view(poll, user));
            return true;
        }
        String answerId = StubServer.str(call.jsonBody().get("answerId"));
        boolean known = false;
        for (Object o : Json.list(poll.get("options"))) known |= String.valueOf(Json.obj(o).get("id")).equals(answerId);
        if (!known) {
            call.error(400, "answer_invalid", "No option " + answerId);
            return true;
        }
        long now = System.currentTimeMillis();
        if (StubServer.parseDate(String.valueOf(poll.get("validFrom"))) > now
                || StubServer.parseDate(String.valueOf(poll.get("validTo"))) <= now) {
            call.error(400, "poll_closed", "The poll is not open");
            return true;
        }
        Map<String, String> cast = votes.computeIfAbsent(String.valueOf(poll.get("id")), k -> new ConcurrentHashMap<>());
        // A new answer moves the user's vote (the app changes votes); the same answer again is refused
        if (answerId.equals(cast.put(user, answerId))) {
            call.error(400, "already_voted", "This user has voted for " + answerId);
            return true;
        }
        call.json(200, Map.of());
        return true;
    }

    private Map<String, Object> find(String id) {
        for (Map<String, Object> p : polls) if (id.equals(String.valueOf(p.get("id")))) return p;
        return null;
    }

    /** The poll as one user sees it: counts include every vote cast here, their own answer selected. */
    private Map<String, Object> view(Map<String, Object> poll, String user) {
        Map<String, Object> p = Json.obj(Json.copy(poll));
        Map<String, String> cast = votes.getOrDefault(String.valueOf(p.get("id")), Map.of());
        long total = 0;
        for (Object o : Json.list(p.get("options"))) {
            Map<String, Object> op = Json.obj(o);
            String id = String.valueOf(op.get("id"));
            long n = ((Number) (op.get("votes") == null ? 0L : op.get("votes"))).longValue();
            n += cast.values().stream().filter(id::equals).count();
            op.put("votes", n);
            op.put("selected", id.equals(cast.get(user)));
            total += n;
        }
        p.put("votes", total);
        p.remove("tags");
        return p;
    }
}
