// Stand-in for the content CMS (bridge_cms_service_base_url, ".../cms/"): v2/articles (clientId,
// page, size, sort, language, tags, notTags, categoryId, linkedIds, linkedIdsOperator, articleId),
// v2/articles/grouped, v2/articles/{id}, v2/articles/slug/{slug}, v2/categories, v2/categories/{id},
// v1/feeds/{feedId}/execute. Data: stubs/data/cms/articles.json, categories.json, feeds.json.
package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CmsHandler implements StubServer.Handler {
    private final StubServer server;
    private final List<Map<String, Object>> articles = new ArrayList<>();
    private final List<Object> categories;
    private final Map<String, Object> feeds;

    CmsHandler(StubServer server) {
        this.server = server;
        for (Object a : Json.list(server.data("cms/articles.json"))) articles.add(Shapes.article(a));
        categories = Json.list(server.data("cms/categories.json"));
        feeds = Json.obj(server.data("cms/feeds.json"));
    }

    @Override
    public boolean serve(StubServer.Call call) throws IOException {
        String[] m;
        if (!call.path.startsWith("/cms/")) return false;
        if (!server.auth.optional(call, call.header("Authorization"))) return true;
        if ((m = call.match("GET", "/cms/v1/feeds/([^/]+)/execute")) != null) {
            feed(call, m[1]);
            return true;
        }
        if (!clientOk(call)) return true;
        if (call.match("GET", "/cms/v2/articles") != null) {
            List<Map<String, Object>> found = filter(call);
            List<Map<String, Object>> page = StubServer.page(found, call.qInt("page", 0), call.qInt("size", 20), 0);
            if ("true".equals(call.q("singlePage"))) page = found;
            call.data(articlesResponse(page));
        } else if (call.match("GET", "/cms/v2/articles/grouped") != null) {
            grouped(call);
        } else if ((m = call.match("GET", "/cms/v2/articles/slug/([^/]+)")) != null) {
            one(call, "slug", m[1]);
        } else if ((m = call.match("GET", "/cms/v2/articles/([^/]+)")) != null) {
            one(call, "id", m[1]);
        } else if (call.match("GET", "/cms/v2/categories") != null) {
            List<String> tags = call.qs("tags");
            List<Object> out = new ArrayList<>();
            for (Object c : categories) {
                if (tags.isEmpty() || !disjoint(Json.list(Json.obj(c).get("tags")), tags)) out.add(tree(c, call.q("tree")));
            }
            call.data(out);
        } else if ((m = call.match("GET", "/cms/v2/categories/([^/]+)")) != null) {
            Map<String, Object> c = findCategory(categories, m[1]);
            if (c == null) call.error(404, "category_not_found", "No category " + m[1]);
            else call.data(tree(c, call.q("tree") == null ? "true" : call.q("tree")));
        } else {
            call.error(404, "not_found", "No CMS call " + call.path);
        }
        return true;
    }

    private boolean clientOk(StubServer.Call call) throws IOException {
        String clientId = call.q("clientId");
        if (server.setting("bridge_client_id").equals(clientId)) return true;
        call.error(404, "client_not_found", "Unknown clientId " + clientId);
        return false;
    }

    /** Articles matching the query, pinned first, then by publishDate (newest first unless sort asks asc). */
    private List<Map<String, Object>> filter(StubServer.Call call) {
        List<String> tags = call.qs("tags");
        List<String> notTags = call.qs("notTags");
        String categoryId = call.q("categoryId");
        List<String> linked = call.qs("linkedIds");
        boolean all = "AND".equalsIgnoreCase(call.q("linkedIdsOperator"));
        List<String> ids = call.qs("articleId");
        String language = call.q("language");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : articles) {
            List<Object> aTags = Json.list(a.get("tags"));
            if (!tags.isEmpty() && disjoint(aTags, tags)) continue;
            if (!notTags.isEmpty() && !disjoint(aTags, notTags)) continue;
            if (categoryId != null && !inCategory(a, categoryId)) continue;
            if (!ids.isEmpty() && !ids.contains(String.valueOf(a.get("id")))) continue;
            if (language != null && a.get("language") != null && !language.equalsIgnoreCase(String.valueOf(a.get("language")))) continue;
            if (!linked.isEmpty()) {
                List<String> own = linkedKeys(a);
                long hits = linked.stream().filter(own::contains).count();
                if (all ? hits < linked.size() : hits == 0) continue;
            }
            out.add(a);
        }
        String sort = call.q("sort");
        boolean asc = sort != null && (sort.toLowerCase().contains("asc") || sort.startsWith("+"));
        Comparator<Map<String, Object>> byDate = Comparator.comparing(a -> String.valueOf(a.get("publishDate")));
        if (!asc) byDate = byDate.reversed();
        out.sort(Comparator.<Map<String, Object>, Boolean>comparing(a -> !Boolean.TRUE.equals(a.get("pinned"))).thenComparing(byDate));
        return out;
    }

    private void feed(StubServer.Call call, String feedId) throws IOException {
        Object def = feeds.get(feedId);
        if (def == null && !feedId.equals(server.setting("bridge_client_id"))) {
            call.error(404, "feed_not_found", "No feed " + feedId);
            return;
        }
        Map<String, Object> f = def == null ? Map.of() : Json.obj(def);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : articles) {
            if (f.get("tags") != null && disjoint(Json.list(a.get("tags")), strings(f.get("tags")))) continue;
            if (f.get("categoryId") != null && !inCategory(a, String.valueOf(f.get("categoryId")))) continue;
            out.add(a);
        }
        out.sort(Comparator.comparing((Map<String, Object> a) -> String.valueOf(a.get("publishDate"))).reversed());
        call.data(articlesResponse(StubServer.page(out, call.qInt("page", 0), call.qInt("size", 20), 0)));
    }

    private void grouped(StubServer.Call call) throws IOException {
        Map<String, Object> parent = findCategory(categories, call.q("categoryId"));
        if (parent == null) {
            call.error(404, "category_not_found", "No category " + call.q("categoryId"));
            return;
        }
        int size = call.qInt("groupSize", 5);
        Map<String, Object> groups = new LinkedHashMap<>();
        List<Object> kids = Json.list(parent.get("children"));
        if (kids.isEmpty()) kids = List.of(parent);
        List<Map<String, Object>> used = new ArrayList<>();
        for (Object k : kids) {
            String id = String.valueOf(Json.obj(k).get("id"));
            List<Map<String, Object>> in = new ArrayList<>();
            for (Map<String, Object> a : articles) if (inCategory(a, id)) in.add(a);
            in.sort(Comparator.comparing((Map<String, Object> a) -> String.valueOf(a.get("publishDate"))).reversed());
            in = StubServer.page(in, 0, size, 0);
            used.addAll(in);
            groups.put(id, in);
        }
        call.data(StubServer.map("articlesGrouped", groups, "categories", categoriesOf(used)));
    }

    private void one(StubServer.Call call, String key, String value) throws IOException {
        for (Map<String, Object> a : articles) {
            if (value.equals(String.valueOf(a.get(key)))) {
                call.data(StubServer.map("article", a, "categories", categoriesOf(List.of(a))));
                return;
            }
        }
        call.error(404, "article_not_found", "No article " + value);
    }

    private Map<String, Object> articlesResponse(List<Map<String, Object>> page) {
        return StubServer.map("articles", page, "categories", categoriesOf(page));
    }

    /** id to category, for every category the given articles name. */
    private Map<String, Object> categoriesOf(List<Map<String, Object>> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map<String, Object> a : list) {
            for (Object c : Json.list(a.get("categories"))) {
                Map<String, Object> cat = findCategory(categories, String.valueOf(Json.obj(c).get("id")));
                if (cat != null) m.put(String.valueOf(cat.get("id")), Shapes.category(tree(cat, "false")));
            }
        }
        return m;
    }

    private Map<String, Object> tree(Object c, String tree) {
        Map<String, Object> copy = Shapes.category(c);
        if (!"true".equals(tree)) copy.put("children", null);
        return copy;
    }

    private boolean inCategory(Map<String, Object> a, String categoryId) {
        Map<String, Object> cat = findCategory(categories, categoryId);
        List<String> accepted = new ArrayList<>();
        collectIds(cat, accepted);
        if (accepted.isEmpty()) accepted.add(categoryId);
        for (Object c : Json.list(a.get("categories"))) {
            if (accepted.contains(String.valueOf(Json.obj(c).get("id")))) return true;
        }
        return false;
    }

    private static void collectIds(Map<String, Object> cat, List<String> into) {
        if (cat == null) return;
        into.add(String.valueOf(cat.get("id")));
        for (Object k : Json.list(cat.get("children"))) collectIds(Json.obj(k), into);
    }

    static Map<String, Object> findCategory(List<Object> list, String id) {
        if (id == null) return null;
        for (Object o : list) {
            Map<String, Object> c = Json.obj(o);
            if (id.equals(String.valueOf(c.get("id")))) return c;
            Map<String, Object> inner = findCategory(Json.list(c.get("children")), id);
            if (inner != null) return inner;
        }
        return null;
    }

    /** "SYSTEM:ID" for each linked id of an article. */
    static List<String> linkedKeys(Map<String, Object> a) {
        List<String> out = new ArrayList<>();
        for (Object l : Json.list(a.get("linkedIds"))) {
            Map<String, Object> s = Json.obj(l);
            out.add(s.get("sourceSystem") + ":" + s.get("sourceSystemId"));
        }
        return out;
    }

    static boolean disjoint(List<Object> have, List<String> wanted) {
        for (Object h : have) if (wanted.contains(String.valueOf(h))) return false;
        return true;
    }

    static List<String> strings(Object o) {
        List<String> out = new ArrayList<>();
        for (Object x : Json.list(o)) out.add(String.valueOf(x));
        return out;
    }
}
