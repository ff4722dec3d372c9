package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.tallevel.fli.birmingham.StartTest.findFirst;
import static uk.co.tallevel.fli.birmingham.StartTest.findText;
import static uk.co.tallevel.fli.birmingham.StartTest.idle;
import static uk.co.tallevel.fli.birmingham.StartTest.launch;
import static uk.co.tallevel.fli.birmingham.StartTest.texts;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.StubServer;

/** Matches (J9), reached from the start: the Matches tab shows the season's fixtures timeline. */
@RunWith(RobolectricTestRunner.class)
public class MatchesTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void matchesTabShowsTheSeasonTimeline() throws Exception {
        Activity activity = launch();
        BottomNavigationView nav = findFirst(activity.getWindow().getDecorView(), BottomNavigationView.class);
        nav.setSelectedItemId(nav.getMenu().getItem(3).getItemId());
        idle();
        Fragment shownFragment = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.mainContainer);
        assertEquals("MatchesFragment", shownFragment.getClass().getSimpleName());
        for (int i = 0; i < 10 && findText(activity.getWindow().getDecorView(), "Longmere") == null; i++) {
            idle();
        }
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("Matches shows " + shown);
        // the timeline around the next game (after the live one), and the other-fixtures tab's list
        assertTrue(shown.toString(), shown.contains("Fixtures") && shown.contains("Other Fixtures")
                && shown.contains("Longmere") && shown.contains("Birmingham Women"));
    }
}
