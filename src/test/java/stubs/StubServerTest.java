/*
 * Runs the stub HTTP server on a free port for each test and calls it with java.net.http. Helpers
 * send a request and parse the JSON body, get bearer tokens from the token endpoint, and read
 * article pages and the poll. The tests cover article paging and client checks, the password and
 * anonymous grants with token expiry, and how a vote changes the poll's counts and selection for
 * each device.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    private StubServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        // Port 0 picks a free port; a fresh server for each test means votes and tokens don't
        // carry over between tests.
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Sends a request with no body when body is null, adding the Authorization and Content-Type
     * headers only when they are given.
     */
    private HttpResponse<String> call(String method, String path, String auth, String type, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (auth != null) b.header("Authorization", auth);
        if (type != null) b.header("Content-Type", type);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static Map<String, Object> json(HttpResponse<String> r) {
        return Json.obj(Json.parse(r.body()));
    }

    private List<Object> articleIds(int page) throws Exception {
        // Reads page N of news articles with a page size of 5 and keeps only their ids.
        Map<String, Object> data = Json.obj(json(call("GET", "/cms/v2/articles?clientId=birmingham&tags=news&page=" + page + "&size=5", null, null, null)).get("data"));
        return Json.list(data.get("articles")).stream().map(a -> Json.obj(a).get("id")).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void articlesComeInPages() throws Exception {
        List<Object> first = articleIds(0);
        List<Object> second = articleIds(1);
        assertEquals(5, first.size());
        assertEquals(5, second.size());
        // The two pages share no ids.
        assertTrue(first.stream().noneMatch(second::contains));
        assertEquals("a-1002", first.get(0)); // pinned first
        // A page far beyond the last one gives an empty list rather than an error.
        assertEquals(List.of(), articleIds(40));
        // A client id other than the one the server knows gives 404.
        assertEquals(404, call("GET", "/cms/v2/articles?clientId=other", null, null, null).statusCode());
    }

    private String bearer(String form) throws Exception {
        HttpResponse<String> r = call("POST", "/auth/oauth/token", null, "application/x-www-form-urlencoded", form);
        // The response body is the assertion message, so a refused grant shows the server's
        // reason.
        assertEquals(r.body(), 200, r.statusCode());
        return "Bearer " + json(r).get("access_token");
    }

    @Test
    public void grantedTokensAreCheckedAndExpire() throws Exception {
        String form = "grant_type=password&client_id=birmingham-app&username=fan%40stub.test&password=Password1&deviceId=d1";
        String user = bearer(form);
        assertEquals(200, call("GET", "/v2/polls/poll-1", user, null, null).statusCode());
        assertEquals(401, call("GET", "/v2/polls/poll-1", null, null, null).statusCode());
        // A wrong password is refused with 400.
        assertEquals(400, call("POST", "/auth/oauth/token", null, "application/x-www-form-urlencoded", form.replace("Password1", "x")).statusCode());
        // A negative lifetime makes every token issued from now on already expired; tokens issued
        // earlier are not part of this check.
        server.auth.accessTokenSeconds = -1;
        HttpResponse<String> expired = call("GET", "/v2/polls/poll-1", bearer(form), null, null);
        assertEquals(401, expired.statusCode());
        // An expired token gets 401 with the error code access_token_expired, not the plain
        // missing-token response.
        assertEquals("access_token_expired", Json.obj(json(expired).get("error")).get("code"));
    }

    private Map<String, Object> poll(String token) throws Exception {
        return Json.obj(json(call("GET", "/v2/polls/poll-1", token, null, null)).get("data"));
    }

    @Test
    public void votesChangeCounts() throws Exception {
        String anon = bearer("grant_type=anonymous&client_id=birmingham-app&deviceId=d2&language=en");
        long before = ((Number) poll(anon).get("votes")).longValue();
        String answer = "{\"answerId\":\"o-2\"}";
        assertEquals(200, call("POST", "/v1/polls/poll-1/answer", anon, "application/json", answer).statusCode());
        // A second vote from the same device is refused with 400.
        assertEquals(400, call("POST", "/v1/polls/poll-1/answer", anon, "application/json", answer).statusCode());
        Map<String, Object> after = poll(anon);
        assertEquals(before + 1, ((Number) after.get("votes")).longValue());
        Map<String, Object> option = Json.obj(Json.list(after.get("options")).get(1));
        // Option index 1 has 81 votes after this vote, and this device now sees it as selected.
        assertEquals(81L, option.get("votes"));
        assertEquals(true, option.get("selected"));
        // A token for another device sees the same option as not selected, so the selection is
        // tracked per device.
        assertNotEquals(true, Json.obj(Json.list(poll(bearer("grant_type=anonymous&client_id=birmingham-app&deviceId=d3&language=en"))
                .get("options")).get(1)).get("selected"));
    }
}
