// Stand-in for every outside server the app calls (content CMS, campaigns, polls, forms, fonts,
// football data, other fixtures, auth, streams, analytics, device tags, tracking collector, images):
// one JDK HttpServer on 127.0.0.1 with one handler per API. Answers are computed from the request
// over the JSON files in stubs/data. The port and the client ids come from the app's settings
// (src/main/res/values/settings.xml), the same string resources the app's base URLs are read from.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** One outside API: answers the calls whose path it knows, returns false for the others. */
    interface Handler {
        boolean serve(Call call) throws IOException;
    }

    final Path root;
    final Path dataDir;
    final Map<String, String> settings;
    final long startMillis = System.currentTimeMillis();
    private final HttpServer server;
    private final List<Handler> handlers = new ArrayList<>();
    final AuthHandler auth;
    final CollectorHandler collector;

    private StubServer(int port) throws IOException {
        root = findRoot();
        dataDir = root.resolve("stubs/data");
        settings = readSettings(root);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        auth = new AuthHandler(this);
        collector = new CollectorHandler(this);
        handlers.add(auth);
        handlers.add(new CmsHandler(this));
        handlers.add(new CampaignHandler(this));
        handlers.add(new PollHandler(this));
        handlers.add(new FormHandler(this));
        handlers.add(new FontHandler(this));
        handlers.add(new FootballHandler(this));
        handlers.add(new OtherFixturesHandler(this));
        handlers.add(new StreamHandler(this));
        handlers.add(new AnalyticsHandler(this));
        handlers.add(new TagsHandler(this));
        handlers.add(collector);
        handlers.add(new ImageHandler(this));
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts the server on 127.0.0.1 at the given port (0 picks a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        return s;
    }

    /** Starts the server at the port the app's settings name (string resource stub_server_port). */
    public static StubServer start() throws IOException {
        return start(settingsPort());
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the prefix of every base URL in the settings. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public static int settingsPort() {
        return Integer.parseInt(readSettings(findRoot()).getOrDefault("stub_server_port", "8080"));
    }

    public static void main(String[] args) throws Exception {
        StubServer s = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
        System.out.println("Stub server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    /** The client id the auth server accepts: fs_auth_provider_client_id, else fanscore_client_id. */
    String authClientId() {
        String v = settings.get("fs_auth_provider_client_id");
        return v != null ? v : setting("fanscore_client_id");
    }

    String setting(String name) {
        String v = settings.get(name);
        if (v == null) throw new IllegalStateException("settings.xml has no string " + name);
        return v;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Call call = new Call(ex);
        try {
            boolean done = false;
            for (Handler h : handlers) {
                if (h.serve(call)) {
                    done = true;
                    break;
                }
            }
            if (!done) call.error(404, "not_found", "No stub for " + call.method + " " + call.path);
        } catch (RuntimeException e) {
            call.error(400, "bad_request", String.valueOf(e.getMessage()));
        } finally {
            ex.close();
        }
    }

    // ---- data files ------------------------------------------------------------------------

    /**
     * Reads a JSON file under stubs/data. "{{base}}" becomes this server's address, and
     * "{{now+2d}}", "{{now-90m}}", "{{now+1h}}" become dates relative to the server's start, written
     * as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' (UTC).
     */
    Object data(String relative) {
        try {
            String text = new String(Files.readAllBytes(dataDir.resolve(relative)), StandardCharsets.UTF_8);
            return Json.parse(expand(text));
        } catch (IOException e) {
            throw new IllegalStateException("Can't read stubs/data/" + relative, e);
        }
    }

    private static final Pattern NOW = Pattern.compile("\\{\\{now([+-]\\d+)([dhm])}}");

    String expand(String text) {
        text = text.replace("{{base}}", baseUrl());
        Matcher m = NOW.matcher(text);
        StringBuilder b = new StringBuilder();
        long minute = startMillis - startMillis % 60_000L;
        while (m.find()) {
            long n = Long.parseLong(m.group(1).replace("+", ""));
            long unit = m.group(2).equals("d") ? 86_400_000L : m.group(2).equals("h") ? 3_600_000L : 60_000L;
            m.appendReplacement(b, formatDate(minute + n * unit));
        }
        m.appendTail(b);
        return b.toString();
    }

    static String formatDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static long parseDate(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(date).getTime();
        } catch (java.text.ParseException e) {
            return java.time.OffsetDateTime.parse(date).toInstant().toEpochMilli();
        }
    }

    /** The folder holding stubs/data: system property stubs.root, else the working folder or a parent. */
    static Path findRoot() {
        String p = System.getProperty("stubs.root");
        if (p != null) return Paths.get(p);
        Path dir = Paths.get("").toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            if (Files.isDirectory(d.resolve("stubs/data"))) return d;
        }
        throw new IllegalStateException("No stubs/data above " + dir);
    }

    private static final Pattern STRING_RES = Pattern.compile("<string name=\"([^\"]+)\"[^>]*>([^<]*)</string>");

    /**
     * The app's string resources, name to value: settings.xml first (the base URLs, client ids and
     * port), then every other values file, so the server reads the names the app reads.
     */
    static Map<String, String> readSettings(Path root) {
        Map<String, String> m = new LinkedHashMap<>();
        Path values = root.resolve("src/main/res/values");
        try (java.util.stream.Stream<Path> files = Files.list(values)) {
            List<Path> all = new ArrayList<>();
            all.add(values.resolve("settings.xml"));
            files.filter(f -> f.toString().endsWith(".xml") && !f.endsWith("settings.xml")).sorted().forEach(all::add);
            for (Path f : all) {
                Matcher r = STRING_RES.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                while (r.find()) m.putIfAbsent(r.group(1), r.group(2).trim());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Can't read the string resources in " + values, e);
        }
        return m;
    }

    // ---- one request -----------------------------------------------------------------------

    static final class Call {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, List<String>> query;
        private byte[] body;

        Call(HttpExchange ex) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getRawPath();
            this.query = parseForm(ex.getRequestURI().getRawQuery());
        }

        /** Matches the whole path; groups come back decoded. Null if it doesn't match. */
        String[] match(String method, String regex) {
            if (method != null && !method.equals(this.method)) return null;
            Matcher m = Pattern.compile(regex).matcher(path);
            if (!m.matches()) return null;
            String[] g = new String[m.groupCount() + 1];
            for (int k = 0; k <= m.groupCount(); k++) g[k] = decode(m.group(k));
            return g;
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** Every value of a repeated parameter, each also split at commas. */
        List<String> qs(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) {
                for (String part : v.split(",")) if (!part.isBlank()) out.add(part.trim());
            }
            return out;
        }

        int qInt(String name, int fallback) {
            String v = q(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String body() throws IOException {
            if (body == null) body = ex.getRequestBody().readAllBytes();
            return new String(body, StandardCharsets.UTF_8);
        }

        Map<String, Object> jsonBody() throws IOException {
            String b = body();
            return b.isBlank() ? new LinkedHashMap<>() : Json.obj(Json.parse(b));
        }

        Map<String, List<String>> form() throws IOException {
            return parseForm(body());
        }

        void send(int code, String contentType, byte[] bytes) throws IOException {
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream o = ex.getResponseBody()) {
                    o.write(bytes);
                }
            }
        }

        void json(int code, Object value) throws IOException {
            send(code, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        /** The servers' envelope: {"data": ..., "status": "success"}. */
        void data(Object value) throws IOException {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", value);
            m.put("status", "success");
            json(200, m);
        }

        /** {"data": ...} alone, for the clients whose models hold no status (football, session, tags). */
        void dataOnly(Object value) throws IOException {
            json(200, map("data", value));
        }

        /** Error body as the auth and session clients read it: {"error":{"code":..},"message":..}. */
        void error(int code, String errorCode, String message) throws IOException {
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("code", errorCode);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("error", err);
            m.put("message", message);
            m.put("status", "error");
            json(code, m);
        }

        static Map<String, List<String>> parseForm(String raw) {
            Map<String, List<String>> m = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return m;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            return m;
        }

        static String decode(String s) {
            return s == null ? null : URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    // ---- small shared helpers ----------------------------------------------------------------

    /** One page of a list: page counted from pageBase, size items a page. */
    static <T> List<T> page(List<T> all, int page, int size, int pageBase) {
        int from = Math.max(0, (page - pageBase) * size);
        if (size <= 0 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }
}
