package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.app.Activity;


import org.junit.Test;

import java.util.List;

/** Matches (J9), reached from the start: the Matches tab shows the season's fixtures timeline. */
public class MatchesTest extends LaunchedAppTest {

    @Test
    public void matchesTabShowsTheSeasonTimeline() throws Exception {
        Activity activity = launch();
        showTab(activity, 3);
        assertEquals("MatchesFragment", shownFragment(activity).getClass().getSimpleName());
        waitForText(activity, "Longmere");
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("Matches shows " + shown);
        // the timeline around the next game (after the live one), and the other-fixtures tab's list
        assertTrue(shown.toString(), shown.contains("Fixtures") && shown.contains("Other Fixtures")
                && shown.contains("Longmere") && shown.contains("Birmingham Women"));
    }

    @Test
    public void timelineMatchCentreButtonOpensThatMatch() throws Exception {
        Activity activity = launch();
        showTab(activity, 3);
        waitForText(activity, "Longmere");
        findText(shownFragment(activity).requireView(), "Match centre").performClick();
        idle();
        assertEquals("GarreMexFragment2", shownFragment(activity).getClass().getSimpleName());
        assertEquals("2300010", shownFragment(activity).requireArguments().getString("MATCH_ID"));
    }
}
