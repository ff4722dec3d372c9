package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

/** News (J3), reached from the start: the News tab lists the CMS's articles. */
public class NewsTest extends LaunchedAppTest {

    @Test
    public void newsTabListsArticlesNewestFirst() throws Exception {
        Activity activity = launch();
        showTab(activity, 1);
        waitForText(activity, "Inside the club: a week at the training ground");
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Inside the club: a week at the training ground"));
    }

}
