/*
 * Exercises an article's poll and form blocks, opened through ArticleTest's helpers, and checks
 * votes against the stub server as another client sees them. votes signs in anonymously under its
 * own device id and reads the poll's counts over plain HTTP through call. Each test records counts
 * before acting and compares after, asserting only differences, since the stub keeps votes across
 * tests. openPoll taps the poll block and waits for the sheet to fill, and pollSheet gives the
 * sheet's fragment so its view model state can be read. The server-down test stops the stub around
 * the vote and restarts it in a finally.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.ui.listeners.BridgePollFragmentViewState;
import app.ui.listeners.PollBottomSheetFragment;
import stubs.Json;
import stubs.StubServer;

/** Poll and form sheets, reached from the start: an article's poll and form blocks. */
public class PollFormTest extends LaunchedAppTest {

    @Test
    public void voteInPollSheetCountsOnServerAndShowsResults() throws Exception {
        // Counts are read before the article opens: o-1 is the option this test picks, and null
        // gives the poll's total.
        long before = votes("o-1");
        long total = votes(null);
        Activity activity = ArticleTest.openArticle();
        View sheet = openPoll(activity);
        RecyclerView list = findFirst(sheet, RecyclerView.class);
        View option = ArticleTest.scrollTo(list, "Ryan Ibbotson");
        System.out.println("Poll sheet shows " + texts(sheet));
        tap(option);
        idle();
        // Two idle passes follow the Vote tap before the server's count is read.
        tap(findText(sheet, "Vote"));
        idle();
        idle();
        System.out.println("Poll sheet after the vote shows " + texts(sheet));
        assertEquals(before + 1, votes("o-1"));
        assertTrue(texts(sheet).toString(), texts(sheet).contains("Great pick: four goals this month."));
        tap(findText(sheet, "Continue"));
        idle();
        System.out.println("Poll sheet results show " + texts(sheet));
        // Results show the poll total after a bullet; total + 1 counts this test's vote, so 40
        // before gives "• 41 votes".
        assertTrue(texts(sheet).toString(), texts(sheet).toString().contains("• " + (total + 1) + " votes"));
        tap(findText(sheet, "Share poll"));
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser, and the shared text is the wrapped intent's EXTRA_TEXT.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        System.out.println("Poll shared as " + shared);
        assertTrue(shared, shared.contains("Who was your player of the month?"));
    }

    @Test
    public void voteWithServerDownRaisesSheetErrorAndAppGoesOn() throws Exception {
        Activity activity = ArticleTest.openArticle();
        View sheet = openPoll(activity);
        tap(ArticleTest.scrollTo(findFirst(sheet, RecyclerView.class), "Leo Kirkham"));
        // The poll state is taken before the failed vote, so the assert below can check that it
        // did not change.
        int pollState = pollSheet(activity).getViewModel().getCurrentState().pollState;
        server.stop();
        try {
            tap(findText(sheet, "Vote"));
            idle();
        } finally {
            server = StubServer.start();
        }
        BridgePollFragmentViewState state = pollSheet(activity).getViewModel().getCurrentState();
        System.out.println("Poll sheet after a failed vote shows " + texts(sheet));
        // A failed vote sets an error event but keeps the poll state and the Vote button.
        assertNotNull(state.errorEvent);
        assertEquals(pollState, state.pollState);
        assertNotNull(findText(sheet, "Vote"));
    }

    @Test
    public void changedVoteFromReopenedSheetMovesVoteOnServer() throws Exception {
        long leo = votes("o-2");
        long tom = votes("o-3");
        Activity activity = ArticleTest.openArticle();
        View sheet = openPoll(activity);
        tap(ArticleTest.scrollTo(findFirst(sheet, RecyclerView.class), "Leo Kirkham"));
        tap(findText(sheet, "Vote"));
        idle();
        // o-2 is Leo Kirkham's count and o-3 Tom Ashdown's.
        assertEquals(leo + 1, votes("o-2"));
        // Back on the sheet's dialog closes it, so openPoll then opens a fresh sheet.
        pollSheet(activity).getDialog().onBackPressed();
        idle();
        sheet = openPoll(activity);
        // the stub gives the earlier pick back selected: the sheet is changing the vote
        assertEquals(5, pollSheet(activity).getViewModel().getCurrentState().pollState);
        tap(ArticleTest.scrollTo(findFirst(sheet, RecyclerView.class), "Tom Ashdown"));
        tap(findText(sheet, "Vote"));
        idle();
        // A changed vote moves the count: with o-2 at 7 and o-3 at 3 to start, the first vote
        // makes 8 and 3, and the change makes 7 and 4.
        assertEquals(leo, votes("o-2"));
        assertEquals(tom + 1, votes("o-3"));
        tap(findText(sheet, "Done"));
        idle();
        System.out.println("Poll sheet after the changed vote shows " + texts(sheet));
        assertNotNull(findText(sheet, "Share poll"));
    }

    @Test
    public void closedPollShowsResultsWithoutVoting() throws Exception {
        Activity activity = ArticleTest.openArticle();
        tap(ArticleTest.scrollTo(activity, "See results"));
        idle();
        View sheet = ArticleTest.sheet(activity, "PollBottomSheetFragment");
        // A closed poll's sheet shows Finish in place of Vote; up to ten idle passes let it load.
        for (int i = 0; i < 10 && findText(sheet, "Finish") == null; i++) idle();
        View option = ArticleTest.scrollTo(findFirst(sheet, RecyclerView.class), "Goal against Westvale");
        System.out.println("Closed poll sheet shows " + texts(sheet));
        assertNotNull(option);
        assertNotNull(findText(sheet, "62.0%"));
        assertNull(findText(sheet, "Vote"));
        assertNotNull(findText(sheet, "Finish"));
    }

    @Test
    public void formBlockOpensFormSheetWithItsPage() throws Exception {
        Activity activity = ArticleTest.openArticle();
        View block = ArticleTest.scrollTo(activity, "Matchday newsletter");
        assertNotNull(block);
        // The form's button is searched for among the block title's siblings, through its parent.
        View button = findFirst((View) block.getParent(), MaterialButton.class);
        tap(button);
        idle();
        idle();
        View sheet = ArticleTest.sheet(activity, "SyneLioFragment");
        WebView web = findFirst(sheet, WebView.class);
        // The sheet's WebView is loaded with HTML data instead of a URL, and that page must embed
        // the form by its id.
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        System.out.println("Form sheet loads " + page);
        assertTrue(page, page.contains("<belralin-forms id=\"form-1\""));
    }

    /** Taps the article's poll block and waits for the sheet's items to be in. */
    private static View openPoll(Activity activity) throws InterruptedException {
        tap(ArticleTest.scrollTo(activity, "Vote now"));
        idle();
        View sheet = ArticleTest.sheet(activity, "PollBottomSheetFragment");
        RecyclerView list = findFirst(sheet, RecyclerView.class);
        // Waits up to ten idle passes for both the Vote text and at least one option. The sheet is
        // returned either way, leaving any failure to the callers' asserts.
        for (int i = 0; i < 10 && (findText(sheet, "Vote") == null || list.getAdapter().getItemCount() == 0); i++) idle();
        return sheet;
    }

    private static PollBottomSheetFragment pollSheet(Activity activity) {
        // Finds the open sheet through ArticleTest by its fragment name and casts it, so its view
        // model can be read.
        return (PollBottomSheetFragment) ArticleTest.dialog(activity, "PollBottomSheetFragment");
    }

    /** The option's vote count (null: the poll's) as another (anonymous) user reads it from the stub server. */
    private static long votes(String optionId) throws Exception {
        // Reads as a separate anonymous client with its own device id, so the counts are fetched
        // apart from the app's own token.
        String form = "grant_type=anonymous&client_id=" + org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.fanscore_client_id)
                + "&deviceId=poll-reader";
        Map<String, Object> token = Json.obj(Json.parse(call("POST", "/auth/oauth/token", null, form)));
        Map<String, Object> poll = Json.obj(Json.obj(Json.parse(call("GET", "/v2/polls/poll-1",
                "Bearer " + token.get("access_token"), null))).get("data"));
        // A null option id returns the poll's total votes; an id with no matching option fails
        // with an AssertionError.
        if (optionId == null) return ((Number) poll.get("votes")).longValue();
        for (Object o : Json.list(poll.get("options"))) {
            if (optionId.equals(Json.obj(o).get("id"))) return ((Number) Json.obj(o).get("votes")).longValue();
        }
        throw new AssertionError("No option " + optionId);
    }

    private static String call(String method, String path, String auth, String form) throws Exception {
        // Sends an optional Authorization header and, when form is given, a url-encoded body; an
        // error status makes getInputStream throw an IOException, which fails the caller.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (auth != null) c.setRequestProperty("Authorization", auth);
        if (form != null) {
            // setDoOutput must come before getOutputStream, which gives the request its body.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
