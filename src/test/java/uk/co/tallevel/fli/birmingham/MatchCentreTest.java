/*
 * Opens the match centre from Home's Match centre link or from a Matches timeline row, then checks
 * its header, tabs, lineups and polled score against the stub server's data. openMatchCentre,
 * tapTab, find and post are shared helpers. tapTab climbs to a clickable ancestor of a tab title,
 * find searches fragment managers depth first, and post moves the stub's match clock. Because post
 * changes state the stub keeps, tests that read time-dependent events wait for text instead of
 * assuming the clock.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.app.Activity;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.opta.football.fixtures.ui.TimelineView;

import com.cysanix.opta.football.match.lineup.main.custom.pitch.LineupsPitchView;
import com.cysanix.opta.football.match.lineup.main.detail.LineupsListFragment;


import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Match centre, reached from the start: Home's match card opens it on the live match. */
public class MatchCentreTest extends LaunchedAppTest {

    @Test
    public void matchCentreOpensFromHomeMatchCard() throws Exception {
        Activity activity = openMatchCentre();
        // GarreMexFragment2 is the match centre's fragment class, compared by simple name.
        assertEquals("GarreMexFragment2", shownFragment(activity).getClass().getSimpleName());
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("Match centre shows " + shown);
        assertTrue(shown.toString(), shown.contains("Northbridge City"));
    }

    @Test
    public void tabsShowEventsCommentaryLineupsAndStats() throws Exception {
        Activity activity = openMatchCentre();
        View root = shownFragment(activity).requireView();
        // the booking at 23' (another test of the class may have moved the match clock on)
        waitForText(activity, "N. Vance");
        tapTab(activity, "Events");
        assertNotNull(texts(root).toString(), findText(root, "N. Vance"));
        tapTab(activity, "Commentary");
        assertNotNull("commentary", findText(root, "Vance is booked for a late challenge."));
        tapTab(activity, "Stats");
        assertNotNull("stats", findText(root, "Possession"));
        tapTab(activity, "Lineups");
        // the formation pitch holds the starting eleven, the substitutes are listed under it
        LineupsPitchView pitch = findFirst(root, LineupsPitchView.class);
        assertNotNull("pitch", pitch);
        assertNotNull("pitch player", findText(pitch, "Ryan Ibbotson"));
        assertNotNull("substitute", findText(root, "Owen Lacey"));
        // the away team's lineup, then the list instead of the pitch
        root.findViewById(R.id.opta__lineup_away_button).performClick();
        idle();
        assertNotNull("away player", findText(root, "Seb Bramley"));
        // The first ToggleButton in the view swaps the pitch for the list. The list is a child
        // fragment, so it is found by searching nested fragment managers.
        findFirst(root, ToggleButton.class).performClick();
        idle();
        Fragment list = find(shownFragment(activity).getChildFragmentManager(), LineupsListFragment.class);
        assertNotNull("lineups list", list);
        // the away side's players, goalkeeper first
        assertNotNull(texts(list.requireView()).toString(), findText(list.requireView(), "Ian Quarry"));
        // At least 11 rows: the away starting eleven, with any substitutes adding more.
        assertTrue(findFirst(list.requireView(), RecyclerView.class).getAdapter().getItemCount() >= 11);
    }

    @Test
    public void scoreChangesAfterThePoll() throws Exception {
        Activity activity = openMatchCentre();
        TextView away = shownFragment(activity).requireView().findViewById(R.id.opta__away_score_tv);
        // The away score starts at 0 until the stub's clock passes the 38' goal.
        assertEquals("0", away.getText().toString());
        // ten minutes on, the away side's goal (38') has been scored; the app polls every 10 s while live
        post("/opta/stub/clock?plusMinutes=10");
        // Up to 30 idle passes give the poll time to fetch the new score before the assert.
        for (int i = 0; i < 30 && !"1".contentEquals(away.getText()); i++) idle();
        assertEquals("1", away.getText().toString());
    }

    @Test
    public void matchWithoutStatsShowsTheStatsEmptyState() throws Exception {
        // the season's first result, from the Matches timeline: the stub has no stats for it
        Activity activity = launch();
        showTab(activity, 3);
        waitForText(activity, "Longmere");
        // The timeline is the RecyclerView inside TimelineView; scrolling to position 0 brings the
        // season's first result into view.
        RecyclerView timeline = findFirst(findFirst(shownFragment(activity).requireView(), TimelineView.class), RecyclerView.class);
        timeline.scrollToPosition(0);
        idle();
        View row = findText(timeline, "Kingsway United");
        while (row.getParent() != timeline) row = (View) row.getParent();
        findText(row, "Match centre").performClick();
        idle();
        assertEquals("GarreMexFragment2", shownFragment(activity).getClass().getSimpleName());
        View root = shownFragment(activity).requireView();
        tapTab(activity, "Stats");
        // Waiting for the opponent's name lets the match load before the empty-state view's
        // visibility is read.
        waitForText(activity, "Kingsway United");
        assertEquals(View.VISIBLE, root.findViewById(R.id.stats_empty_state_view).getVisibility());
    }

    static Activity openMatchCentre() throws Exception {
        Activity activity = launch();
        // Taps Home's Match centre link; one idle pass follows so callers can read shownFragment
        // at once.
        findText(activity.getWindow().getDecorView(), "Match centre").performClick();
        idle();
        return activity;
    }

    private static void tapTab(Activity activity, String title) throws InterruptedException {
        View tab = findText(shownFragment(activity).requireView(), title);
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        idle();
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            // Searches depth first: each fragment is checked, then its children, and the first
            // match in list order wins; the result is null when none matches.
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    static void post(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        // Any status other than 200 fails the test; the response body is not read.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
