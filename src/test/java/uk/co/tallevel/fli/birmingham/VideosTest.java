/*
 * Exercises the Videos tab (index 2). The first page holds ten items and scrolling to the last one
 * loads an eleventh. A tap without a stream session brings up the login sheet. A load-more while
 * the stub server is stopped shows the media_load_more_error text. The last test starts a new
 * server in finally, so later tests have one even when its assertions fail.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import app.login.sheet.GenericLoginBottomSheet;
import stubs.StubServer;

/** Videos: the Videos tab lists the CMS's video-tagged items, 10 a page, and a tap plays. */
public class VideosTest extends LaunchedAppTest {

    @Test
    public void videosTabListsVideosTenAPageAndScrollingLoadsMore() throws Exception {
        Activity activity = launch();
        showTab(activity, 2);
        waitForText(activity, "Highlights: Northbridge City");
        RecyclerView list = findFirst(activity.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(10, list.getAdapter().getItemCount());
        List<String> shown = texts(activity.getWindow().getDecorView());
        // An article title must not appear, since the list holds videos only.
        assertFalse(shown.toString(), shown.contains("Inside the club: a week at the training ground"));
        // Position 9 is the last of the first ten items, and reaching it is what loads the next
        // page.
        list.scrollToPosition(9);
        idle();
        waitForText(activity, "Save of the season so far");
        // The stub's next page adds a single item, giving 11.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void tapOnVideoReachesThePlayPath() throws Exception {
        Activity activity = launch();
        showTab(activity, 2);
        waitForText(activity, "Highlights: Northbridge City");
        tap(findText(activity.getWindow().getDecorView(), "Highlights: Northbridge City"));
        // A new user has no stream session: the play path asks for sign-in first
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        // Polls up to ten idle() rounds for the login sheet, found by its class-name tag.
        for (int i = 0; i < 10 && fragments.findFragmentByTag(GenericLoginBottomSheet.class.getName()) == null; i++) idle();
        assertNotNull(fragments.findFragmentByTag(GenericLoginBottomSheet.class.getName()));
    }

    @Test
    public void loadMoreFailureShowsSnackbar() throws Exception {
        Activity activity = launch();
        showTab(activity, 2);
        waitForText(activity, "Highlights: Northbridge City");
        // With the server stopped, the next page request fails.
        server.stop();
        try {
            RecyclerView list = findFirst(activity.getWindow().getDecorView(), RecyclerView.class);
            list.scrollToPosition(9);
            String error = activity.getString(R.string.media_load_more_error);
            waitForText(activity, error);
            assertNotNull(texts(activity.getWindow().getDecorView()).toString(), findText(activity.getWindow().getDecorView(), error));
        } finally {
            // Assigns a freshly started server to the shared field rather than reusing the stopped
            // one.
            server = StubServer.start();
        }
    }
}
