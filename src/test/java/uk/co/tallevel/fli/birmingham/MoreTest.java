/*
 * Walks each cell of the More tab, tab index 4, and checks where it leads. Screen cells must show
 * their fragment and are backed out of. Link cells must start an ACTION_VIEW intent under the stub
 * server's web path. Feedback must open a sheet whose app option builds an email chooser, and
 * Licences must open the licences menu. tapCell, which other tests share, scrolls the menu in
 * 400-pixel steps until the cell's text shows. Started activities queue up, so the queue is
 * emptied before each tap that should start one.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.opta.football.fixtures.LiveScoresFragment;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.binding.FeedbackDialogBinding;
import app.travel.TravelFragment;
import app.ui.tables.TablesFragment;
import bridge.article.ArticleFragment;
import feedback.FeedbackFragment;
import settings.SettingsFragment;
import squad.SquadFragment;

/** More, reached from the start: the More tab's menu and where each cell leads. */
public class MoreTest extends LaunchedAppTest {

    @Test
    public void eachCellLeadsWhereItsEventSays() throws Exception {
        Activity activity = launch();
        showTab(activity, 4);
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("More shows " + shown);
        assertTrue(shown.toString(), shown.contains("Tables") && shown.contains("Squad") && shown.contains("Live scores"));

        // screens
        Object[][] cells = {
                {"Tables", TablesFragment.class}, {"Squad", SquadFragment.class},
                {"Live scores", LiveScoresFragment.class}, {"Partners", ArticleFragment.class},
                {"Travel", TravelFragment.class}, {"Settings", SettingsFragment.class}, {"Help", ArticleFragment.class}};
        for (Object[] cell : cells) {
            tapCell(activity, (String) cell[0]);
            assertEquals((String) cell[0], cell[1], shownFragment(activity).getClass());
            // Travel also waits for its article, whose text comes in after the fragment is shown.
            if (cell[0].equals("Travel")) {
                waitForText(activity, "Getting to the stadium");
                List<String> travel = texts(activity.getWindow().getDecorView());
                assertTrue("travel article " + travel, travel.contains("Getting to the stadium")
                        && travel.contains("Open in maps"));
            }
            // Back and an idle pass return to the menu before the next cell, so tapCell again
            // finds the menu list as the shown fragment's view.
            activity.onBackPressed();
            idle();
        }

        // links: the remote-config URLs and the social link, at the stub server
        ShadowActivity shadow = shadowOf(activity);
        for (String cell : new String[]{"Tickets", "Shop", "Twitter"}) {
            while (shadow.getNextStartedActivity() != null) ;
            tapCell(activity, cell);
            Intent intent = shadow.getNextStartedActivity();
            assertNotNull(cell, intent);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // A prefix check, so each cell may use its own page under /web/.
            assertTrue(cell + " " + intent.getData(), intent.getDataString().startsWith("http://127.0.0.1:8080/web/"));
        }

        // feedback: the sheet, then an email with the address, subject and device details
        tapCell(activity, "Feedback");
        Fragment sheet = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(FeedbackFragment.class.getName());
        assertTrue("feedback sheet", sheet instanceof FeedbackFragment);
        while (shadow.getNextStartedActivity() != null) ;
        // The sheet's binding is rebuilt from its view to reach the app option; tapping it starts
        // a chooser that wraps the email intent.
        FeedbackDialogBinding.bind(sheet.requireView()).feedbackOptionApp.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // Address and subject come from the app's string resources, so the test follows them if
        // they change.
        assertArrayEquals(new String[]{activity.getString(R.string.feedback_email_address_app)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.feedback_email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
        System.out.println("Feedback body: " + email.getStringExtra(Intent.EXTRA_TEXT));
        // Only the body's presence is checked, since its device details vary with the environment.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
        idle();

        // licences
        tapCell(activity, "Licences");
        Intent licences = shadow.getNextStartedActivity();
        assertEquals(OssLicensesMenuActivity.class.getName(), licences.getComponent().getClassName());
        // a library the pom names is listed; tapping it shows its licence
        Activity menu = Robolectric.buildActivity(OssLicensesMenuActivity.class, licences).setup().get();
        ListView list = findFirst(menu.getWindow().getDecorView(), ListView.class);
        View row = findText(list, "com.google.protobuf:protobuf-javalite");
        // Tries up to 20 scrolls of 400 pixels, calling step after each before looking for the row
        // again.
        for (int i = 0; i < 20 && row == null; i++) {
            list.scrollListBy(400);
            step();
            row = findText(list, "com.google.protobuf:protobuf-javalite");
        }
        assertNotNull("licences " + texts(list), row);
        // The position comes from the list itself, because scrolling changes which adapter
        // position the row view holds.
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
        TextView text = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The licence dialog's message is compared whole: the licence id and its URL on two lines.
        assertEquals("BSD-3-Clause\nhttps://opensource.org/licenses/BSD-3-Clause", text.getText().toString());
    }

    /** Scrolls the menu until the cell shows, then taps it. */
    static void tapCell(Activity activity, String text) throws InterruptedException {
        // tapCell works only while the shown fragment's root view is a RecyclerView; otherwise the
        // cast throws.
        RecyclerView list = (RecyclerView) shownFragment(activity).requireView();
        View found = findText(list, text);
        // Scrolls at most ten times by 400 pixels; a cell still missing fails with its own text as
        // the message.
        for (int i = 0; i < 10 && found == null; i++) {
            list.scrollBy(0, 400);
            step();
            found = findText(list, text);
        }
        assertNotNull(text, found);
        tap(found);
        idle();
    }
}
