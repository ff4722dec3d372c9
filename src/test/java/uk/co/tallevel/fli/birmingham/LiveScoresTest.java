/*
 * Tests the live scores screen, opened from the More tab, on a day with a match and on a day
 * without one. Before each test, the default time zone is set so that the local day either is or
 * is not the day of the live match's kickoff in UTC; the @After method restores the zone for later
 * tests.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;


import org.junit.After;
import org.junit.Test;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.List;
import java.util.TimeZone;

/** Live scores from More: today's matches, or on a day without any the next fixture. */
public class LiveScoresTest extends LaunchedAppTest {
    /**
     * Saved once, when the class loads, before any test changes the default zone.
     */
    private static final TimeZone DEFAULT = TimeZone.getDefault();

    @After
    public void restoreZone() throws Exception {
        TimeZone.setDefault(DEFAULT);
    }

    @Test
    public void liveScoresListTodaysMatches() throws Exception {
        // a zone whose day is the live match's (it kicked off 30 minutes before the server started)
        useZoneWhereKickoffDayIs(true);
        Activity activity = openLiveScores();
        // Waits up to about five seconds for the opposing team to show.
        waitForText(activity, "Northbridge City");
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("Live scores show " + shown);
        assertTrue(shown.toString(), shown.contains("Birmingham") && shown.contains("Northbridge City"));
    }

    @Test
    public void dayWithoutMatchesShowsTheNextFixtureLeadingToMatches() throws Exception {
        useZoneWhereKickoffDayIs(false);
        Activity activity = openLiveScores();
        waitForText(activity, "See next fixture");
        View button = findText(activity.getWindow().getDecorView(), "See next fixture");
        assertNotNull(texts(activity.getWindow().getDecorView()).toString(), button);
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("Live scores show " + shown);
        // Matched by prefix, because the date follows the fixed words.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("No matches today. The next fixture is on ")));
        // The click goes to the found text view itself, not to a listening parent as tap would do.
        button.performClick();
        idle();
        assertEquals("MatchesFragment", shownFragment(activity).getClass().getSimpleName());
    }

    private static Activity openLiveScores() throws Exception {
        Activity activity = launch();
        showTab(activity, 4);
        tap(findText(activity.getWindow().getDecorView(), "Live scores"));
        idle();
        assertEquals("LiveScoresFragment", shownFragment(activity).getClass().getSimpleName());
        return activity;
    }

    /** The app asks for the local day's matches: picks a zone whose today is (or is not) the kickoff's UTC day. */
    private static void useZoneWhereKickoffDayIs(boolean same) {
        // Kickoff is taken as 30 minutes before now, on its UTC day; e.g. at 00:10 UTC the kickoff
        // fell at 23:40 on the previous day.
        LocalDate kickoffDay = Instant.now().minusSeconds(30 * 60).atZone(ZoneOffset.UTC).toLocalDate();
        // For the same day, UTC matches unless it is within the first 30 minutes of the UTC day,
        // and then GMT-01:00 is still on the kickoff's day. If no zone in the pair fits, the
        // default is left unchanged.
        String[] zones = same ? new String[] {"UTC", "GMT-01:00"} : new String[] {"GMT+14:00", "GMT-12:00"};
        for (String zone : zones) {
            if (LocalDate.now(ZoneId.of(zone)).equals(kickoffDay) == same) {
                TimeZone.setDefault(TimeZone.getTimeZone(zone));
                return;
            }
        }
    }
}
