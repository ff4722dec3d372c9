// Stand-in helper for the stub server: fills the content server's JSON objects out to the full set
// of keys the app's models (com.cysanix.bridge.core.data.BridgeApi*) require, writing null for
// keys a data file leaves out, so the data files can stay short.
package stubs;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Shapes {
    private Shapes() {
    }

    static final List<String> ARTICLE = List.of("id", "version", "language", "clientId", "publishDate", "tags", "url",
            "previewUrl", "blocked", "categories", "displayCategory", "source", "linkedIds", "heroMedia", "content",
            "readTimeMinutes", "slug", "sponsors", "author", "pinned");
    static final List<String> BLOCK = List.of("id", "title", "text", "contentType", "content", "author", "image", "link",
            "deepLink", "children", "imageThumbnail", "videoThumbnail", "countries", "isWhiteList", "sourceSystem",
            "sourceSystemId", "isHtml", "metadata", "summary", "appearance", "articleIds", "categoryIds", "linkedIds",
            "tags", "pollId", "formId", "openInNewTab", "sponsor");
    static final List<String> CAMPAIGN = List.of("contentType", "content", "image", "videoThumbnail", "title", "text",
            "author", "pollId", "formId", "tags", "categoryIds", "articleIds", "linkedIds", "feedUrl", "isHtml", "campaign",
            "link", "deepLink", "sourceSystem", "sourceSystemId", "children", "appearance", "sponsor", "rulesetId", "rulesetName");
    static final List<String> CAMPAIGN_META = List.of("id", "validTo", "publishDate", "tags", "categories", "description", "linkedIds");
    static final List<String> HERO = List.of("title", "content", "summary");
    static final List<String> SOURCE = List.of("text", "sourceSystem", "sourceSystemId", "overwriteEnabled");
    static final List<String> CATEGORY = List.of("id", "text", "clientId", "i18n", "children", "tags");
    static final List<String> SPONSOR = List.of("text", "imageUrl", "linkUrl");
    static final List<String> AUTHOR = List.of("name", "title", "imageUrl", "socialHandles");
    static final List<String> HANDLE = List.of("provider", "handle", "link");
    static final List<String> METADATA = List.of("msDuration", "isFree");
    static final List<String> POLL = List.of("showNumberOfVotes", "label", "options", "sourceId", "videoId", "videoType",
            "uiConfig", "heroMedia", "votes", "publishDate", "bannerImageURL", "validFrom", "validTo", "linkedIds",
            "publishResultDate", "shareable", "id", "type", "sponsor", "sponsorImageURL");
    static final List<String> OPTION = List.of("label", "teamName", "uiIndex", "imageURL", "postVoteMessage", "votes", "id",
            "selected", "videoType", "videoId");
    static final List<String> MESSAGE = List.of("link", "linkText", "message", "content");
    static final List<String> UI_CONFIG = List.of("layout", "optionImageOrientation", "theme");
    static final List<String> POLL_THEME = List.of("titleFont", "titleFontColor", "captionFont", "captionFontColor",
            "backgroundColor", "backgroundBorderColor", "backgroundRadius", "buttonFont", "buttonFontColor", "buttonRadius",
            "buttonBorderColor", "buttonBackgroundColor", "optionFont", "optionRadius", "selectedOptionFontColor",
            "selectedOptionBackgroundColor", "selectedOptionBorderColor", "unselectedOptionFontColor",
            "unselectedOptionBackgroundColor", "unselectedOptionBorderColor", "checkIconBackgroundColor", "checkIconBorderColor");
    static final List<String> FORM = List.of("id", "title", "description", "publishFrom", "publishTo", "theme", "linkedIds", "heroMedia");
    static final List<String> FORM_THEME = POLL_THEME.subList(0, 12);
    static final List<String> TRANSLATION = List.of("lang", "text");

    static Map<String, Object> article(Object o) {
        Map<String, Object> a = fill(o, ARTICLE);
        if (a.get("blocked") == null) a.put("blocked", false);
        if (a.get("pinned") == null) a.put("pinned", false);
        if (a.get("categories") != null) {
            List<Object> cats = Json.list(a.get("categories"));
            for (int k = 0; k < cats.size(); k++) cats.set(k, category(cats.get(k)));
        }
        a.put("displayCategory", category(a.get("displayCategory")));
        a.put("source", a.get("source") == null ? null : fill(a.get("source"), SOURCE));
        a.put("linkedIds", each(a.get("linkedIds"), SOURCE));
        a.put("heroMedia", hero(a.get("heroMedia")));
        a.put("content", blocks(a.get("content")));
        a.put("sponsors", each(a.get("sponsors"), SPONSOR));
        if (a.get("author") != null) {
            Map<String, Object> au = fill(a.get("author"), AUTHOR);
            au.put("socialHandles", each(au.get("socialHandles"), HANDLE));
            a.put("author", au);
        }
        return a;
    }

    static Map<String, Object> category(Object o) {
        if (o == null) return null;
        Map<String, Object> c = fill(o, CATEGORY);
        c.put("i18n", each(c.get("i18n"), TRANSLATION));
        if (c.get("children") != null) {
            List<Object> kids = Json.list(c.get("children"));
            for (int k = 0; k < kids.size(); k++) kids.set(k, category(kids.get(k)));
        }
        return c;
    }

    static Map<String, Object> hero(Object o) {
        if (o == null) return null;
        Map<String, Object> h = fill(o, HERO);
        h.put("content", block(h.get("content")));
        return h;
    }

    static Map<String, Object> block(Object o) {
        if (o == null) return null;
        Map<String, Object> b = fill(o, BLOCK);
        b.put("children", blocks(b.get("children")));
        b.put("linkedIds", each(b.get("linkedIds"), SOURCE));
        b.put("metadata", b.get("metadata") == null ? null : fill(b.get("metadata"), METADATA));
        b.put("sponsor", b.get("sponsor") == null ? null : fill(b.get("sponsor"), SPONSOR));
        return b;
    }

    static List<Object> blocks(Object o) {
        if (o == null) return null;
        List<Object> l = Json.list(o);
        for (int k = 0; k < l.size(); k++) l.set(k, block(l.get(k)));
        return l;
    }

    static Map<String, Object> campaign(Object o) {
        Map<String, Object> c = fill(o, CAMPAIGN);
        c.put("linkedIds", each(c.get("linkedIds"), SOURCE));
        c.put("children", blocks(c.get("children")));
        c.put("sponsor", c.get("sponsor") == null ? null : fill(c.get("sponsor"), SPONSOR));
        if (c.get("campaign") != null) {
            Map<String, Object> m = fill(c.get("campaign"), CAMPAIGN_META);
            List<Object> cats = Json.list(m.get("categories"));
            for (int k = 0; k < cats.size(); k++) cats.set(k, category(cats.get(k)));
            m.put("categories", cats);
            List<Object> links = each(m.get("linkedIds"), SOURCE);
            m.put("linkedIds", links == null ? new java.util.ArrayList<>() : links);
            c.put("campaign", m);
        }
        return c;
    }

    static Map<String, Object> poll(Object o) {
        Map<String, Object> p = fill(o, POLL);
        List<Object> options = Json.list(p.get("options"));
        for (int k = 0; k < options.size(); k++) {
            Map<String, Object> op = fill(options.get(k), OPTION);
            if (op.get("postVoteMessage") != null) {
                Map<String, Object> msg = fill(op.get("postVoteMessage"), MESSAGE);
                msg.put("content", block(msg.get("content")));
                op.put("postVoteMessage", msg);
            }
            options.set(k, op);
        }
        p.put("options", options);
        Map<String, Object> ui = fill(p.get("uiConfig") == null ? Map.of("layout", "VERTICAL") : p.get("uiConfig"), UI_CONFIG);
        ui.put("theme", ui.get("theme") == null ? null : fill(ui.get("theme"), POLL_THEME));
        p.put("uiConfig", ui);
        p.put("heroMedia", hero(p.get("heroMedia")));
        p.put("linkedIds", each(p.get("linkedIds"), SOURCE));
        p.put("sponsor", p.get("sponsor") == null ? null : fill(p.get("sponsor"), SPONSOR));
        return p;
    }

    static Map<String, Object> form(Object o) {
        Map<String, Object> f = fill(o, FORM);
        f.put("theme", f.get("theme") == null ? null : fill(f.get("theme"), FORM_THEME));
        f.put("linkedIds", each(f.get("linkedIds"), SOURCE));
        f.put("heroMedia", hero(f.get("heroMedia")));
        return f;
    }

    /** A copy holding exactly the given keys, in that order; a missing key becomes null. */
    static Map<String, Object> fill(Object o, List<String> keys) {
        Map<String, Object> src = Json.obj(o);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, Json.copy(src.get(k)));
        return m;
    }

    private static List<Object> each(Object o, List<String> keys) {
        if (o == null) return null;
        List<Object> out = new java.util.ArrayList<>();
        for (Object x : Json.list(o)) out.add(fill(x, keys));
        return out;
    }
}
