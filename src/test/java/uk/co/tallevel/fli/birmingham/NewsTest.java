package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

/** News, reached from the start: the News tab lists the CMS's articles, 25 a page, and a tap opens one. */
public class NewsTest extends LaunchedAppTest {

    @Test
    public void newsTabListsArticlesPagesByTwentyFiveAndOpensOne() throws Exception {
        Activity activity = launch();
        showTab(activity, 1);
        waitForText(activity, "Inside the club: a week at the training ground");
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Inside the club: a week at the training ground"));
        RecyclerView list = findFirst(activity.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(25, list.getAdapter().getItemCount());
        // the end of the first page asks for the next one: the stub's other 19 articles
        list.scrollToPosition(24);
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() == 25; i++) idle();
        assertEquals(44, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        idle();
        tap(findText(activity.getWindow().getDecorView(), "Inside the club: a week at the training ground"));
        assertEquals("ArticleFragment", shownFragment(activity).getClass().getSimpleName());
    }
}
