package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import home.HomeAdapter;

/** Home (J2), the first screen: its rows from the stub's data, and the taps that lead on from them. */
public class HomeTest extends LaunchedAppTest {

    @Test
    public void homeShowsMatchNewsPromosVideosAndTables() throws Exception {
        Activity activity = launch();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows(activity).getAdapter().getItemCount(); i++) shown.addAll(texts(row(activity, i)));
        for (String row : new String[] {"Match centre", "Vote: who was your player of the month?",
                "Season tickets on sale", "Audio: the manager's press conference", "Watch the highlights", "League tables"}) {
            assertTrue(row + " in " + shown, shown.contains(row));
        }
    }

    @Test
    public void seeAllHeadersOpenNewsVideosAndTables() throws Exception {
        Activity activity = launch();
        String[] screens = {"news.media.MediaFragment", "app.media.MediaFragment", "app.ui.tables.TablesFragment"};
        for (int header = 0; header < screens.length; header++) {
            showTab(activity, 0);
            waitForText(activity, "See all");
            List<Integer> headers = new ArrayList<>();
            for (int i = 0; i < rows(activity).getAdapter().getItemCount(); i++) {
                if (rows(activity).getAdapter().getItemViewType(i) == HomeAdapter.HomeItem.HEADER) headers.add(i);
            }
            tap(findText(row(activity, headers.get(header)), "See all"));
            assertEquals(screens[header], shownFragment(activity).getClass().getName());
        }
    }

    @Test
    public void newsItemOpensArticleAndMatchCardOpensMatchCentre() throws Exception {
        Activity activity = launch();
        RecyclerView news = findFirst(row(activity, 2), RecyclerView.class);
        assertTrue(news.getAdapter().getItemCount() >= 3);
        tap(news.getChildAt(0));
        assertEquals("bridge.article.ArticleFragment", shownFragment(activity).getClass().getName());
        activity.onBackPressed();
        waitForText(activity, "Match centre");
        tap(findText(row(activity, 0), "Match centre"));
        assertEquals("garremex.GarreMexFragment2", shownFragment(activity).getClass().getName());
        assertNotNull(shownFragment(activity).requireArguments().getString("MATCH_ID"));
    }

    private static RecyclerView rows(Activity activity) {
        return findFirst(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    /** Home's row at the position, scrolled into view. */
    private static View row(Activity activity, int position) throws InterruptedException {
        RecyclerView rows = rows(activity);
        rows.scrollToPosition(position);
        idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
