// Stand-in for the football data server (opta__base_url, match_service_base_url,
// standings_service_base_url, ".../opta/"): v1/matches (teamId, status, compId, season, sort,
// size, page, from, to, images), v1/matches/current, v1/matches/{id}, v2/matches/{ids},
// v1/matches/{id}/commentary, v1/tables/{competitionId}, v1/teams/{teamId}/players. Every call must
// carry the X-API-KEY / X-APP-ID / X-REALM the settings name. A live match runs on the clock from
// its kickoff: status, period, minute, score, events, commentary, player stats and team stats grow
// as its minutes pass. Data: stubs/data/football/matches.json, commentary.json, standings.json,
// players.json. POST /opta/stub/clock?plusMinutes=N moves this server's match clock on by N minutes,
// so tests can see a live match change without waiting.
package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FootballHandler implements StubServer.Handler {
    private final StubServer server;
    private final List<Map<String, Object>> matches = new ArrayList<>();
    private final Map<String, Object> commentary;
    private final Map<String, Object> standings;
    private final Map<String, Object> teams;
    /** Minutes the match clock runs ahead of the wall clock (POST /opta/stub/clock). */
    private volatile long clockMinutes;

    FootballHandler(StubServer server) {
        this.server = server;
        for (Object m : Json.list(server.data("football/matches.json"))) matches.add(Json.obj(m));
        commentary = Json.obj(server.data("football/commentary.json"));
        standings = Json.obj(server.data("football/standings.json"));
        teams = Json.obj(server.data("football/players.json"));
    }

    @Override
    public boolean serve(StubServer.Call call) throws IOException {
        if (!call.path.startsWith("/opta/")) return false;
        // The clock call is answered before the credential check, so it needs no X-API-KEY,
        // X-APP-ID or X-REALM headers; it exists only to let tests move live matches on, and each
        // call adds plusMinutes (default 0) to the running offset.
        if (call.match("POST", "/opta/stub/clock") != null) {
            clockMinutes += call.qInt("plusMinutes", 0);
            call.json(200, StubServer.map("clockMinutes", clockMinutes));
            return true;
        }
        if (!server.setting("opta_api_key").equals(call.header("X-API-KEY"))
                || !server.setting("opta_app_id").equals(call.header("X-APP-ID"))
                || !server.setting("opta_realm").equals(call.header("X-REALM"))) {
            call.error(401, "invalid_credentials", "X-API-KEY, X-APP-ID and X-REALM must match the settings");
            return true;
        }
        boolean images = !"false".equals(call.q("images"));
        String[] m;
        if (call.match("GET", "/opta/v1/matches") != null) {
            call.dataOnly(list(call, images));
        } else if (call.match("GET", "/opta/v1/matches/current") != null) {
            current(call, images);
        } else if ((m = call.match("GET", "/opta/v1/matches/([^/]+)/commentary")) != null) {
            Map<String, Object> match = find(m[1]);
            if (match == null) call.error(404, "match_not_found", "No match " + m[1]);
            else call.json(200, StubServer.map("status", "success", "data", commentary(match)));
        } else if ((m = call.match("GET", "/opta/v1/matches/([^/]+)")) != null) {
            Map<String, Object> match = find(m[1]);
            if (match == null) call.error(404, "match_not_found", "No match " + m[1]);
            else call.dataOnly(view(match, images));
        } else if ((m = call.match("GET", "/opta/v2/matches/([^/]+)")) != null) {
            List<Object> out = new ArrayList<>();
            for (String id : m[1].split(",")) {
                Map<String, Object> match = find(id.trim());
                if (match != null) out.add(view(match, images));
            }
            call.dataOnly(out);
        } else if ((m = call.match("GET", "/opta/v1/tables/([^/]+)")) != null) {
            table(call, m[1]);
        } else if ((m = call.match("GET", "/opta/v1/teams/([^/]+)/players")) != null) {
            Object squad = teams.get(m[1]);
            if (squad == null) {
                call.error(404, "team_not_found", "No team " + m[1]);
                return true;
            }
            List<Object> out = new ArrayList<>();
            for (Object p : Json.list(squad)) out.add(player(Json.obj(p), m[1], call.q("compId")));
            call.dataOnly(out);
        } else {
            call.error(404, "not_found", "No football call " + call.path);
        }
        return true;
    }

    // ---- match lists ----------------------------------------------------------------------------

    private List<Object> list(StubServer.Call call, boolean images) {
        String teamId = call.q("teamId");
        List<String> status = call.qs("status");
        List<String> comps = call.qs("compId");
        String season = call.q("season");
        Long from = call.q("from") == null ? null : parseLoose(call.q("from"));
        Long to = call.q("to") == null ? null : parseLoose(call.q("to"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> raw : matches) {
            Map<String, Object> m = view(raw, images);
            if (teamId != null && !hasTeam(m, teamId)) continue;
            if (!status.isEmpty() && !status.contains(String.valueOf(m.get("status")))) continue;
            if (!comps.isEmpty() && !comps.contains(String.valueOf(m.get("competitionId")))) continue;
            if (season != null && !season.equals(String.valueOf(m.get("seasonId")))) continue;
            long kickoff = StubServer.parseDate(String.valueOf(m.get("date")));
            if (from != null && kickoff < from) continue;
            if (to != null && kickoff > to) continue;
            found.add(m);
        }
        Comparator<Map<String, Object>> byDate = Comparator.comparing(m -> String.valueOf(m.get("date")));
        String sort = call.q("sort");
        found.sort(sort != null && sort.toLowerCase().contains("desc") ? byDate.reversed() : byDate);
        int size = call.qInt("size", found.size());
        return new ArrayList<>(StubServer.page(found, call.qInt("page", 0), Math.max(size, 0), 0));
    }

    /** The team's live match, else its next fixture, else its latest result, among the statuses asked. */
    private void current(StubServer.Call call, boolean images) throws IOException {
        String teamId = call.q("teamId");
        List<String> status = call.qs("status");
        Map<String, Object> live = null, next = null, last = null;
        for (Map<String, Object> raw : matches) {
            Map<String, Object> m = view(raw, images);
            if (!hasTeam(m, teamId) || (!status.isEmpty() && !status.contains(String.valueOf(m.get("status"))))) continue;
            String s = String.valueOf(m.get("status"));
            String date = String.valueOf(m.get("date"));
            if (s.equals("live")) live = m;
            else if (s.equals("fixture") && (next == null || date.compareTo(String.valueOf(next.get("date"))) < 0)) next = m;
            else if (s.equals("result") && (last == null || date.compareTo(String.valueOf(last.get("date"))) > 0)) last = m;
        }
        Map<String, Object> pick = live != null ? live : next != null ? next : last;
        if (pick == null) call.error(404, "match_not_found", "No current match for team " + teamId);
        else call.dataOnly(pick);
    }

    private Map<String, Object> find(String id) {
        for (Map<String, Object> m : matches) {
            if (id.equals(String.valueOf(m.get("id"))) || id.equals(String.valueOf(m.get("feedMatchId")))) return m;
        }
        return null;
    }

    private static boolean hasTeam(Map<String, Object> m, String teamId) {
        return teamId.equals(String.valueOf(Json.obj(m.get("homeTeam")).get("id")))
                || teamId.equals(String.valueOf(Json.obj(m.get("awayTeam")).get("id")));
    }

    // ---- one match, computed at this moment -----------------------------------------------------

    /**
     * Minutes of play (wall clock) after which a match minute happens: the first half runs 1-45, a
     * 15-minute break follows, the second half runs 46-90; full time comes at 105.
     */
    private static long wallMinute(long matchMinute) {
        return matchMinute <= 45 ? matchMinute : matchMinute + 15;
    }

    /** Wall-clock minutes since kickoff for a live match; results and fixtures are fixed. */
    private long elapsed(Map<String, Object> raw) {
        if (!"live".equals(raw.get("status"))) return "result".equals(raw.get("status")) ? Long.MAX_VALUE / 2 : -1;
        return (System.currentTimeMillis() - StubServer.parseDate(String.valueOf(raw.get("date")))) / 60_000L + clockMinutes;
    }

    private Map<String, Object> view(Map<String, Object> raw, boolean images) {
        long e = elapsed(raw);
        Map<String, Object> m = new LinkedHashMap<>();
        String status = String.valueOf(raw.get("status"));
        String period = StubServer.str(raw.get("period"));
        Integer minute = raw.get("minute") == null ? null : ((Number) raw.get("minute")).intValue();
        if ("live".equals(status)) {
            // A live match follows a fixed timeline with no added time: FirstHalf for wall minutes
            // 0-44 (minute e+1), HalfTime at 45-59, SecondHalf at 60-104 (e.g. 70 gives minute
            // 56), and FullTime from 105. The shown minute therefore never goes past 45 in the
            // first half or 90 in the second, whereas real matches have stoppage time.
            if (e < 0) { status = "fixture"; period = "PreMatch"; minute = null; }
            else if (e < 45) { period = "FirstHalf"; minute = (int) e + 1; }
            else if (e < 60) { period = "HalfTime"; minute = 45; }
            else if (e < 105) { period = "SecondHalf"; minute = (int) (e - 60 + 46); }
            else { status = "result"; period = "FullTime"; minute = 90; }
        }
        List<Object> events = new ArrayList<>();
        Map<String, Integer> goals = new LinkedHashMap<>();
        Map<String, Integer> cards = new LinkedHashMap<>();
        for (Object o : Json.list(raw.get("events"))) {
            Map<String, Object> ev = Json.obj(o);
            long at = ev.get("minute") == null ? 0 : ((Number) ev.get("minute")).longValue();
            if ("Full Time".equals(ev.get("type"))) at = 105;
            // An event is shown only once its wall time has passed, so a goal stored at minute 50
            // appears 65 wall minutes after kickoff. Scores are recounted from these events
            // whenever a match has an events list, and any stored score is ignored.
            if (wallMinute(at) > e) continue;
            events.add(event(ev, raw));
            String type = String.valueOf(ev.get("type"));
            if (type.equals("Goal") || type.equals("Penalty") || type.equals("Own Goal")) {
                goals.merge(String.valueOf(ev.get("teamId")), 1, Integer::sum);
            }
            if (type.equals("Yellow Card") || type.equals("Red Card")) cards.merge(ev.get("teamId") + type, 1, Integer::sum);
        }
        m.put("id", raw.get("id"));
        m.put("feedMatchId", raw.get("feedMatchId"));
        m.put("homeTeam", team(Json.obj(raw.get("homeTeam")), raw, e, goals, cards, status, images));
        m.put("awayTeam", team(Json.obj(raw.get("awayTeam")), raw, e, goals, cards, status, images));
        m.put("date", raw.get("date"));
        m.put("round", raw.get("round"));
        m.put("roundType", raw.get("roundType"));
        m.put("competitionId", raw.get("competitionId"));
        m.put("competition", raw.get("competition"));
        m.put("events", raw.get("events") == null ? null : events);
        m.put("status", status);
        m.put("venue", raw.get("venue"));
        m.put("minute", minute);
        m.put("period", period);
        m.put("seasonId", raw.get("seasonId"));
        return m;
    }

    private Map<String, Object> team(Map<String, Object> t, Map<String, Object> raw, long e, Map<String, Integer> goals,
                                     Map<String, Integer> cards, String status, boolean images) {
        Map<String, Object> out = new LinkedHashMap<>();
        String id = String.valueOf(t.get("id"));
        out.put("id", id);
        out.put("name", t.get("name"));
        out.put("shortName", t.get("shortName"));
        Object score = t.get("score");
        if (raw.get("events") != null && !"fixture".equals(status)) score = goals.getOrDefault(id, 0);
        if ("fixture".equals(status)) score = null;
        out.put("score", score);
        out.put("imageUrls", images ? Map.of("DEFAULT", server.baseUrl() + "/images/crests/" + id + ".png") : null);
        out.put("players", t.get("lineup") == null ? null : lineup(t, raw, e));
        out.put("penaltyScore", t.get("penaltyScore"));
        Map<String, Object> stats = Json.obj(stats(t.get("teamStats"), e, status));
        // cards as the events so far show them
        if (stats != null && raw.get("events") != null) {
            stats.put("teamYellowCards", (long) cards.getOrDefault(id + "Yellow Card", 0));
            stats.put("teamRedCards", (long) cards.getOrDefault(id + "Red Card", 0));
        }
        out.put("teamStats", stats);
        return out;
    }

    private Object stats(Object o, long e, String status) {
        if (o == null || "fixture".equals(status)) return null;
        Map<String, Object> s = Json.obj(Json.copy(o));
        // Counting stats grow in a straight line with elapsed wall time instead of following match
        // play: at 52 wall minutes, a stored 10 shots shows as round(10 × 52/105) = 5. Results
        // show their full values, and possession is never scaled and keeps its stored value
        // throughout.
        double share = Math.min(1.0, Math.max(0, e) / 105.0);
        for (Map.Entry<String, Object> x : s.entrySet()) {
            if (x.getValue() instanceof Long && !x.getKey().equals("possession")) {
                x.setValue(Math.round(((Long) x.getValue()) * share));
            }
        }
        if (s.get("possession") instanceof Long) s.put("possession", ((Long) s.get("possession")).doubleValue());
        return s;
    }

    /** "playerId:formationPlace" entries, filled from the squad, with stats counted from the events so far. */
    private List<Object> lineup(Map<String, Object> t, Map<String, Object> raw, long e) {
        String teamId = String.valueOf(t.get("id"));
        List<Object> out = new ArrayList<>();
        for (Object entry : Json.list(t.get("lineup"))) {
            String[] parts = String.valueOf(entry).split(":");
            Map<String, Object> p = squadPlayer(teamId, parts[0]);
            if (p == null) continue;
            Map<String, Object> player = player(p, teamId, String.valueOf(raw.get("competitionId")));
            long goals = 0, on = 0, off = 0;
            for (Object o : Json.list(raw.get("events"))) {
                Map<String, Object> ev = Json.obj(o);
                long at = ev.get("minute") == null ? 0 : ((Number) ev.get("minute")).longValue();
                if (wallMinute(at) > e) continue;
                String type = String.valueOf(ev.get("type"));
                if ((type.equals("Goal") || type.equals("Penalty")) && parts[0].equals(StubServer.str(ev.get("player")))) goals++;
                if (type.equals("Substitution") && parts[0].equals(StubServer.str(ev.get("playerOn")))) on++;
                if (type.equals("Substitution") && parts[0].equals(StubServer.str(ev.get("player")))) off++;
            }
            player.put("playerStats", StubServer.map("formationPlace", Long.parseLong(parts[1]), "goals", goals,
                    "subsOn", on, "subsOff", off));
            if (parts.length > 2 && parts[2].equals("C")) player.put("captain", true);
            out.add(player);
        }
        return out;
    }

    private Map<String, Object> event(Map<String, Object> ev, Map<String, Object> raw) {
        long minute = ev.get("minute") == null ? 0 : ((Number) ev.get("minute")).longValue();
        String type = String.valueOf(ev.get("type"));
        String teamId = StubServer.str(ev.get("teamId"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("time", minute + "'");
        out.put("type", type);
        out.put("eventTimestamp", StubServer.formatDate(StubServer.parseDate(String.valueOf(raw.get("date"))) + wallMinute(minute) * 60_000L));
        out.put("period", minute <= 45 && !type.equals("Full Time") ? "FirstHalf" : "SecondHalf");
        out.put("minute", minute);
        out.put("second", 0);
        out.put("teamId", teamId);
        Map<String, Object> p = teamId == null ? null : squadPlayer(teamId, StubServer.str(ev.get("player")));
        Map<String, Object> player = p == null ? null : player(p, teamId, null);
        out.put("goalDetails", type.equals("Goal") || type.equals("Penalty") || type.equals("Own Goal")
                ? StubServer.map("player", player, "type", type.equals("Own Goal") ? "Own" : type.equals("Penalty") ? "Penalty" : "Goal") : null);
        out.put("bookingDetails", type.equals("Yellow Card") || type.equals("Red Card")
                ? StubServer.map("player", player, "sentOff", type.equals("Red Card")) : null);
        Map<String, Object> on = teamId == null ? null : squadPlayer(teamId, StubServer.str(ev.get("playerOn")));
        out.put("substitutionDetails", type.equals("Substitution")
                ? StubServer.map("playerSubOff", player, "playerSubOn", on == null ? null : player(on, teamId, null)) : null);
        return out;
    }

    private Map<String, Object> commentary(Map<String, Object> raw) {
        Map<String, Object> m = view(raw, false);
        long e = elapsed(raw);
        List<Object> entries = new ArrayList<>();
        for (Object o : Json.list(commentary.get(String.valueOf(raw.get("id"))))) {
            Map<String, Object> c = Json.obj(o);
            long minute = ((Number) c.get("minute")).longValue();
            // Commentary follows the same wall timeline as events, and an "end 2" entry only
            // appears at full time. Entries are inserted at the front of the list, so they come
            // out newest first.
            long at = "end 2".equals(c.get("type")) ? 105 : wallMinute(minute);
            if (at > e) continue;
            entries.add(0, StubServer.map("type", c.get("type"), "comment", c.get("comment"),
                    "time", minute == 0 ? null : minute + "'", "period", minute <= 45 && !"end 2".equals(c.get("type")) ? 1L : 2L));
        }
        Map<String, Object> home = Json.obj(m.get("homeTeam"));
        Map<String, Object> away = Json.obj(m.get("awayTeam"));
        return StubServer.map("id", m.get("id"), "feedMatchId", m.get("feedMatchId"), "homeTeamName", home.get("name"),
                "homeTeamId", home.get("id"), "homeScore", home.get("score"), "awayTeamName", away.get("name"),
                "awayTeamId", away.get("id"), "awayScore", away.get("score"), "competitionId", m.get("competitionId"),
                "competition", m.get("competition"), "commentaryEntries", entries);
    }

    // ---- tables and squads --------------------------------------------------------------------

    /** The table sorted by points, goal difference, goals for; positions numbered from that order. */
    private void table(StubServer.Call call, String competitionId) throws IOException {
        Object t = standings.get(competitionId);
        if (t == null) {
            call.error(404, "competition_not_found", "No table for competition " + competitionId);
            return;
        }
        Map<String, Object> table = Json.obj(Json.copy(t));
        String season = call.q("season");
        if (season != null && !season.equals(String.valueOf(table.get("seasonId")))) {
            call.error(404, "season_not_found", "No table for season " + season);
            return;
        }
        List<Object> groups = new ArrayList<>();
        for (Object g : Json.list(table.get("groups"))) {
            List<Object> rows = Json.list(Json.obj(g).get("teams"));
            // Positions are recomputed here from points, then goal difference, then goals for,
            // with no further tie-break, so two rows equal on all three keep their stored order.
            // "played" is always won + drawn + lost, whatever the data file says.
            rows.sort(Comparator.comparingLong((Object r) -> num(r, "points"))
                    .thenComparingLong(r -> num(r, "goalsFor") - num(r, "goalsAgainst"))
                    .thenComparingLong(r -> num(r, "goalsFor")).reversed());
            List<Object> out = new ArrayList<>();
            long pos = 1;
            for (Object r : rows) {
                Map<String, Object> row = Json.obj(r);
                row.put("position", pos++);
                row.put("played", num(row, "won") + num(row, "drawn") + num(row, "lost"));
                row.put("imageUrls", Map.of("DEFAULT", server.baseUrl() + "/images/crests/" + row.get("teamId") + ".png"));
                out.add(row);
            }
            groups.add(StubServer.map("teams", out));
        }
        call.dataOnly(StubServer.map("competition", StubServer.map("qualifications", Json.obj(table.get("competition")).get("qualifications")),
                "groups", groups));
    }

    private Map<String, Object> squadPlayer(String teamId, String playerId) {
        if (playerId == null) return null;
        for (Object p : Json.list(teams.get(teamId))) {
            if (playerId.equals(String.valueOf(Json.obj(p).get("id")))) return Json.obj(p);
        }
        return null;
    }

    private Map<String, Object> player(Map<String, Object> p, String teamId, String compId) {
        Map<String, Object> out = Json.obj(Json.copy(p));
        out.putIfAbsent("playerId", out.get("id"));
        if (compId != null) out.put("competitionId", compId);
        if (out.get("playerImageUrl") == null) out.put("playerImageUrl", server.baseUrl() + "/images/players/" + out.get("id") + ".png");
        out.put("teamImageUrl", server.baseUrl() + "/images/crests/" + teamId + ".png");
        return out;
    }

    private static long num(Object row, String key) {
        Object v = Json.obj(row).get(key);
        return v == null ? 0 : ((Number) v).longValue();
    }

    /** Dates as the app sends them: with or without millis, a literal Z, or a plain day. */
    private static long parseLoose(String s) {
        try {
            return StubServer.parseDate(s);
        } catch (RuntimeException e) {
            if (s.length() == 10) return java.time.LocalDate.parse(s).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
            return java.time.LocalDateTime.parse(s.replace("Z", "")).toInstant(java.time.ZoneOffset.UTC).toEpochMilli();
        }
    }
}
