/*
 * Tests the Home screen: the rows it builds from the stub's data, and the screens that its
 * headers, news items, match card and gallery open. rows takes the first RecyclerView in the
 * window, and row scrolls it to a position and returns that row's bound view, so rows not yet on
 * screen can be read. Native graphics make drawn return real pixels, so the form button's colour
 * can be checked exactly. The server-down test stops the shared stub server and starts a new one
 * in a finally block.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysanix.bridge.ui.renderers.gallery.BridgeGalleryPreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import home.HomeAdapter;
import navigation.Navigator;
import navigation.NewArticleRequest;
import stubs.StubServer;

/** Home, the first screen: its rows from the stub's data, and the taps that lead on from them. Native graphics, to see colours drawn. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends LaunchedAppTest {

    @Test
    public void homeShowsMatchNewsPromosVideosAndTables() throws Exception {
        Activity activity = launch();
        List<String> shown = new ArrayList<>();
        // Each row is fetched through row, which scrolls it into view and binds it before its
        // texts are read; only visible views' texts are counted.
        for (int i = 0; i < rows(activity).getAdapter().getItemCount(); i++) shown.addAll(texts(row(activity, i)));
        for (String row : new String[] {"Match centre", "Vote: who was your player of the month?",
                "Season tickets on sale", "Audio: the manager's press conference", "Watch the highlights", "League tables"}) {
            assertTrue(row + " in " + shown, shown.contains(row));
        }
    }

    @Test
    public void seeAllHeadersOpenNewsVideosAndTables() throws Exception {
        Activity activity = launch();
        // In the order the "See all" headers appear on Home: the first header opens News, the
        // second Videos, the third Tables.
        String[] screens = {"news.media.MediaFragment", "app.media.MediaFragment", "app.ui.tables.TablesFragment"};
        for (int header = 0; header < screens.length; header++) {
            // Each pass returns to Home first, because the previous tap left another screen shown.
            showTab(activity, 0);
            waitForText(activity, "See all");
            List<Integer> headers = new ArrayList<>();
            for (int i = 0; i < rows(activity).getAdapter().getItemCount(); i++) {
                // Header positions are gathered by view type on each pass.
                if (rows(activity).getAdapter().getItemViewType(i) == HomeAdapter.HomeItem.HEADER) headers.add(i);
            }
            // tap climbs from the "See all" text to the nearest view with a click listener.
            tap(findText(row(activity, headers.get(header)), "See all"));
            assertEquals(screens[header], shownFragment(activity).getClass().getName());
        }
    }

    @Test
    public void newsItemOpensArticleAndMatchCardOpensMatchCentre() throws Exception {
        Activity activity = launch();
        // The first RecyclerView inside Home's third row holds the news items.
        RecyclerView news = findFirst(row(activity, 2), RecyclerView.class);
        assertTrue(news.getAdapter().getItemCount() >= 3);
        tap(news.getChildAt(0));
        assertEquals("bridge.article.ArticleFragment", shownFragment(activity).getClass().getName());
        // the hero's details stand apart; its summary and the collapsed title read light on the club blue
        TextView date = (TextView) ((ViewGroup) activity.findViewById(R.id.heroBlockDetailsFlexbox)).getChildAt(0);
        // The date view must be more than 4 pixels wider than its measured text, so there is room
        // beside it.
        assertTrue(date.getWidth() - date.getPaint().measureText(date.getText().toString()) > 4);
        for (int id : new int[] {R.id.heroBlockSummary, R.id.bridgeToolbarTitle}) {
            // Luminance above 0.5 means a light colour; white is 1.0 and black 0.
            assertTrue(Color.luminance(((TextView) activity.findViewById(id)).getCurrentTextColor()) > 0.5f);
        }
        TextView form = (TextView) block(activity, R.id.formBlockButton);
        assertTrue(form.getText().length() > 0);
        // before any touch, drawn in the stub form theme's colour, not in its disabled tint
        assertEquals(Color.parseColor("#1B3F8B"), drawn(form).getPixel(form.getWidth() / 8, form.getHeight() / 2));
        // Back returns to Home, where the match card is then looked for in row 0.
        activity.onBackPressed();
        waitForText(activity, "Match centre");
        tap(findText(row(activity, 0), "Match centre"));
        assertEquals("garremex.GarreMexFragment2", shownFragment(activity).getClass().getName());
        // The match screen needs its MATCH_ID argument set.
        assertNotNull(shownFragment(activity).requireArguments().getString("MATCH_ID"));
    }

    @Test
    public void homeAndVideosShowAnErrorWhenTheServerIsDown() throws Exception {
        Activity activity = launch();
        String error = activity.getString(R.string.media_load_error);
        server.stop();
        try {
            // Tab 0 is Home and tab 2 is Videos, in the order showTab lists.
            for (int tab : new int[] {0, 2}) {
                showTab(activity, tab);
                // The layout is looked for only inside the shown fragment's view, so a layout on
                // another screen is not picked.
                SwipeRefreshLayout swipe = findFirst(shownFragment(activity).requireView(), SwipeRefreshLayout.class);
                pullToRefresh(swipe);
                for (int i = 0; i < 10 && !texts(swipe).contains(error); i++) idle();
                assertTrue(texts(swipe).contains(error));
            }
        } finally {
            // As in the article tests, a new server is put in the shared field for later tests.
            server = StubServer.start();
        }
    }

    @Test
    public void galleryCountsItsImagesAndItsPreviewShowsTheCaption() throws Exception {
        Activity activity = launch();
        Navigator.INSTANCE.navigate(new NewArticleRequest("a-1001"));
        waitForText(activity, "Late penalty seals win over Northbridge");
        String count = ((TextView) block(activity, R.id.galleryBlockNumberOfImages)).getText().toString();
        // Accepts one or more digits, then "image" or "images", e.g. "1 image" or "12 images".
        assertTrue(count, count.matches("\\d+ images?"));
        tap(block(activity, R.id.galleryBlockImage));
        // Robolectric only records the start, so the preview is built from the recorded intent.
        Activity preview = Robolectric.buildActivity(BridgeGalleryPreviewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        TextView caption = preview.findViewById(R.id.bridgeGalleryPreviewCaption);
        assertTrue(caption.getText().length() > 0 && Color.luminance(caption.getCurrentTextColor()) > 0.5f);
    }

    /** Scrolls the article's blocks until a view with the id is in; that view. */
    private static View block(Activity activity, int id) throws InterruptedException {
        RecyclerView blocks = activity.findViewById(R.id.bridgeFragmentRecycler);
        // Scrolls one position at a time until the id is laid out; if it never appears, the result
        // is null.
        for (int i = 0; blocks.findViewById(id) == null && i < blocks.getAdapter().getItemCount(); i++) {
            blocks.scrollToPosition(i);
            idle();
        }
        return blocks.findViewById(id);
    }

    private static RecyclerView rows(Activity activity) {
        // findFirst checks a view before its children, so an outer list is found before any list
        // nested in it.
        return findFirst(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    /** Home's row at the position, scrolled into view. */
    private static View row(Activity activity, int position) throws InterruptedException {
        RecyclerView rows = rows(activity);
        rows.scrollToPosition(position);
        idle();
        // The holder is null when the position was not laid out, and then this line throws a
        // NullPointerException.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
