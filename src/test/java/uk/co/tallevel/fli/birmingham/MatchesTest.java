/*
 * Checks the Matches tab, tab index 3, against the stub: its timeline and other-fixtures list, the
 * timeline's Match centre link, and that the other-fixtures view model keeps polling after a
 * failed load. The last test builds its own FixturesViewModel on an RxJava TestScheduler so that
 * time is stepped by hand. It stops the stub server only for the first load and restarts it in a
 * finally, so a failed assert doesn't leave later tests without a server.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.fixtures.NonOptaRepository;
import app.fixtures2.FixturesFragment;
import app.fixtures2.FixturesViewModel;
import injection.FixturesInjector;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.StubServer;

/** Matches, reached from the start: the Matches tab shows the season's fixtures timeline. */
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
        // The match centre gets the id as its MATCH_ID argument; 2300010 is the stub's id for the
        // match this timeline link leads to.
        assertEquals("2300010", shownFragment(activity).requireArguments().getString("MATCH_ID"));
    }

    @Test
    public void otherFixturesPollingGoesOnAfterAFailedLoad() throws Exception {
        Activity activity = launch();
        showTab(activity, 3);
        waitForText(activity, "Birmingham Women");
        String clientId = null;
        // Takes the client id from the FixturesFragment among Matches' child tabs; if none is
        // found, clientId stays null and the model is built with it.
        for (Fragment tab : shownFragment(activity).getChildFragmentManager().getFragments()) {
            if (tab instanceof FixturesFragment) clientId = tab.requireArguments().getString("ARG_CLIENT_ID");
        }
        // the tab's view model on a test clock: the first load fails, the next poll 30 s later loads
        TestScheduler io = new TestScheduler();
        FixturesViewModel model;
        server.stop();
        try {
            // io runs the loads and trampoline delivers results on the calling thread, so
            // triggerActions runs the first load at once while the server is down.
            model = new FixturesViewModel(clientId, (NonOptaRepository) FixturesInjector.repository.getValue(), io, Schedulers.trampoline());
            io.triggerActions();
            // The state after the failed load must carry result code 2, and after the next load
            // code 1.
            assertEquals(2, model.getCurrentState().resultCode);
        } finally {
            // StubServer.start replaces the static server, so the next poll and later tests reach
            // a running stub.
            server = StubServer.start();
        }
        // Moving the test clock 30 s on fires the next poll, which now reaches the restarted
        // server.
        io.advanceTimeBy(30, TimeUnit.SECONDS);
        assertEquals(1, model.getCurrentState().resultCode);
    }
}
