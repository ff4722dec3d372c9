package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.app.Activity;

import org.junit.Test;

import java.util.List;

/** Match centre (J11), reached from the start: Home's match card opens it on the live match. */
public class MatchCentreTest extends LaunchedAppTest {

    @Test
    public void matchCentreOpensFromHomeMatchCard() throws Exception {
        Activity activity = launch();
        View button = findText(activity.getWindow().getDecorView(), "Match centre");
        button.performClick();
        idle();
        assertEquals("GarreMexFragment2", shownFragment(activity).getClass().getSimpleName());
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("Match centre shows " + shown);
        assertTrue(shown.toString(), shown.contains("Northbridge City"));
    }

}
