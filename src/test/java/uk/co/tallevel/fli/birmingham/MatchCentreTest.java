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

/** Match centre (J11), reached from the start: Home's match card opens it on the live match. */
@RunWith(RobolectricTestRunner.class)
public class MatchCentreTest {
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
    public void matchCentreOpensFromHomeMatchCard() throws Exception {
        Activity activity = launch();
        View button = findText(activity.getWindow().getDecorView(), "Match centre");
        button.performClick();
        idle();
        Fragment shownFragment = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.mainContainer);
        assertEquals("GarreMexFragment2", shownFragment.getClass().getSimpleName());
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("Match centre shows " + shown);
        assertTrue(shown.toString(), shown.contains("Northbridge City"));
    }

}
