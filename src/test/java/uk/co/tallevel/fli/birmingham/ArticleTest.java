/*
 * Tests the article screen and the gallery preview by driving the launched app through the shared
 * helpers of LaunchedAppTest. Most tests begin with openArticle, which picks the News tab, waits
 * for TITLE and taps it, then read the article's block list through blockTexts and scrollTo. The
 * block list is a RecyclerView that only holds views for items near the screen, so both helpers
 * scroll it position by position. The refresh test stops the class's shared stub server and starts
 * a new one in a finally block, so later tests still find one running.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cysanix.bridge.ui.renderers.gallery.BridgeGalleryPreviewActivity;

import org.junit.Test;
import stubs.StubServer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import navigation.Navigator;
import navigation.NewArticleRequest;


/** Article and gallery preview, reached from the start: News, then a tap on an article; an unknown id's error block. */
public class ArticleTest extends LaunchedAppTest {
    /**
     * Both the text waited for in the News list and the first text expected in the article, so it
     * must match the title the stub server serves.
     */
    static final String TITLE = "Inside the club: a week at the training ground";

    @Test
    public void articleOpensFromNewsWithItsBlocks() throws Exception {
        Activity activity = openArticle();
        // Only the simple class name is compared; the fragment's package is not checked.
        assertEquals("ArticleFragment", shownFragment(activity).getClass().getSimpleName());
        List<String> shown = blockTexts(activity);
        System.out.println("Article shows " + shown);
        for (String text : new String[] {TITLE, "Every part of the week, from recovery to matchday.", "6 mins read",
                "Club Reporter", "Sprint work", "Caption 6", "The standards on a Tuesday decide the Saturday.",
                "Vote: who was your player of the month?", "Vote now", "Matchday newsletter",
                "Visit the club shop"}) {
            // The message carries the whole collected list, so a failure shows what the article
            // did show.
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // no share button: the app's event handler serves no article share
        assertEquals(View.GONE, activity.findViewById(R.id.bridgeToolbarShareButton).getVisibility());
        // a related article opens in its turn
        tap(scrollTo(activity, "Vote: who was your player of the month?"));
        idle();
        // The tapped block replaces the shown fragment; the new fragment's "articleId" argument
        // carries the related article's id.
        assertEquals("a-1002", shownFragment(activity).requireArguments().getString("articleId"));
        waitForText(activity, "Who was your player of the month?");
    }

    @Test
    public void refreshLoadsTheArticleAgain() throws Exception {
        Activity activity = openArticle();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.bridgeFragmentSwipeRefresh);
        // Read from the app's resources, so the test follows any change to the error wording.
        String message = activity.getString(R.string.bridge_error_block_message);
        // with the server gone, a refresh can only fail: it asks again
        server.stop();
        try {
            pullToRefresh(swipe);
            waitForText(activity, message);
            assertTrue(texts(activity.getWindow().getDecorView()).contains(message));
        } finally {
            // StubServer.start gives a new server that is put in the shared field, so later tests
            // and stopServer in LaunchedAppTest act on a running server.
            server = StubServer.start();
        }
        pullToRefresh(swipe);
        // Idles while the error message is still on screen, at most ten times, so the reload has
        // about five seconds to bring the blocks back.
        for (int i = 0; i < 10 && findText(activity.getWindow().getDecorView(), message) != null; i++) idle();
        List<String> shown = blockTexts(activity);
        assertTrue(shown.toString(), shown.contains("Visit the club shop"));
        // A finished reload must also have ended the refresh spinner.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void unknownArticleShowsErrorBlock() throws Exception {
        Activity activity = launch();
        // The article is opened by id through the navigator, not by a tap in a list, so an id the
        // stub does not serve can be asked for.
        Navigator.INSTANCE.navigate(new NewArticleRequest("no-such-article"));
        String message = activity.getString(R.string.bridge_error_block_message);
        waitForText(activity, message);
        assertTrue(texts(activity.getWindow().getDecorView()).contains(message));
    }

    @Test
    public void galleryImageOpensPreviewAtItAndSwipeMovesIndicator() throws Exception {
        Activity activity = openArticle();
        // Caption 2 belongs to the second of six gallery images; tapping it asks the app to start
        // the preview.
        tap(scrollTo(activity, "Caption 2"));
        // Robolectric records the activity start instead of running it; the recorded intent is
        // checked and then used to build the preview by hand.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BridgeGalleryPreviewActivity.class.getName(), started.getComponent().getClassName());
        Activity preview = Robolectric.buildActivity(BridgeGalleryPreviewActivity.class, started).setup().get();
        idle();
        TextView indicator = preview.findViewById(R.id.bridgeGalleryPreviewIndicator);
        System.out.println("Gallery preview shows " + texts(preview.getWindow().getDecorView()));
        // The indicator counts from one: the second image of six shows as 2/6.
        assertEquals("2/6", indicator.getText().toString());
        assertTrue(texts(preview.getWindow().getDecorView()).contains("Caption 2"));
        ViewPager2 pager = preview.findViewById(R.id.bridgeGalleryPreviewViewPager);
        // Pages count from zero, so item 2 is the third image and the indicator must read 3/6.
        pager.setCurrentItem(2);
        idle();
        assertEquals("3/6", indicator.getText().toString());
    }

    /** Opens the News tab and taps the article that holds a block of each kind. */
    static Activity openArticle() throws Exception {
        // Sends the app's log output to the test's standard output.
        ShadowLog.stream = System.out;
        Activity activity = launch();
        showTab(activity, 1);
        waitForText(activity, TITLE);
        tap(findText(activity.getWindow().getDecorView(), TITLE));
        idle();
        // Two further idles, about a second of wall time, after the one inside tap, so the
        // article's data can arrive and its blocks bind.
        idle();
        return activity;
    }

    /** Every text the article's blocks show, from top to bottom of the list. */
    static List<String> blockTexts(Activity activity) throws InterruptedException {
        // Starts from every visible text in the window, toolbar included, then adds the list's
        // texts in order; a text shown twice is kept once.
        List<String> out = new ArrayList<>(texts(activity.getWindow().getDecorView()));
        RecyclerView list = activity.findViewById(R.id.bridgeFragmentRecycler);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // One step lets the list lay out and bind the views at the new position before they
            // are read.
            step();
            for (String text : texts(list)) if (!out.contains(text)) out.add(text);
        }
        return out;
    }

    /** Scrolls the article's block list until a view shows the text; that view, or null. */
    static View scrollTo(Activity activity, String text) throws InterruptedException {
        return scrollTo((RecyclerView) activity.findViewById(R.id.bridgeFragmentRecycler), text);
    }

    /** Scrolls the list until a view shows the text; that view, or null. */
    static View scrollTo(RecyclerView list, String text) throws InterruptedException {
        // A null list skips the loop and gives null. Each pass looks for the text before
        // scrolling, so a view already on screen is found without moving the list.
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            View found = findText(list, text);
            if (found != null) return found;
            list.scrollToPosition(i);
            step();
        }
        // A last look after the scroll to the final position, which the loop itself never checks.
        return list == null ? null : findText(list, text);
    }

    /** The view of the dialog fragment of that class the main activity shows. */
    static View sheet(Activity activity, String name) {
        // Throws the AssertionError from dialog when no fragment of that name is shown.
        return dialog(activity, name).getDialog().getWindow().getDecorView();
    }

    /** The dialog fragment of that class the main activity shows. */
    static DialogFragment dialog(Activity activity, String name) {
        // The first fragment whose simple class name matches is taken; a match that is not a
        // DialogFragment fails the cast.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(name)) return (DialogFragment) f;
        }
        throw new AssertionError("No " + name + " shown");
    }
}
