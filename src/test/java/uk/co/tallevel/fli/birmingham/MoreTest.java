package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

/** More (J16), reached from the start: the More tab's menu. */
public class MoreTest extends LaunchedAppTest {

    @Test
    public void moreTabShowsTheMenu() throws Exception {
        Activity activity = launch();
        showTab(activity, 4);
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("More shows " + shown);
        assertTrue(shown.toString(), shown.contains("Tables") && shown.contains("Squad") && shown.contains("Live scores"));
    }
}
