/*
 * Checks the league tables screen reached two ways. From More, the tabs list two competitions, the
 * team's row carries the highlight colour, a row tap sends a CompetitionSelected event, and the
 * second tab loads its own table. From Home's "See all", the landscape standings activity is built
 * from an intent and checked before and after recreation. row climbs from a text view to the
 * RecyclerView item holding it.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.opta.footballstandings.ICStandings;
import com.cysanix.opta.footballstandings.ui.StandingsLandscapeActivity;
import com.google.android.material.tabs.TabLayout;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.analytics.CompetitionSelected;
import app.broadcast.BroadcastEvent;
import tracker.TrackingHub;

/** League tables: a tab per competition from More and Home, the team highlighted, the landscape screen. */
public class TablesTest extends LaunchedAppTest {

    @Test
    public void tablesFromMoreShowATabPerCompetitionWithTheTeamHighlighted() throws Exception {
        Activity activity = launch();
        showTab(activity, 4);
        tap(findText(activity.getWindow().getDecorView(), "Tables"));
        waitForText(activity, "Northbridge City");
        assertEquals("TablesFragment", shownFragment(activity).getClass().getSimpleName());
        View root = shownFragment(activity).requireView();
        TabLayout tabs = findFirst(root, TabLayout.class);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Sky Bet Championship", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Premier League", String.valueOf(tabs.getTabAt(1).getText()));
        // rows in table order, the team's own row (under its short name) in the highlight colour
        RecyclerView table = findFirst(root, RecyclerView.class);
        // The team shows under its short name, so its row is found by that text, while the leader
        // is found by its full name.
        View team = row(findText(table, "BIR"));
        View leader = row(findText(table, "Northbridge City"));
        // Adapter position 0 means the leader is the first row of the table.
        assertEquals(0, table.getChildAdapterPosition(leader));
        // A non-zero width shows the name was laid out, not just present in the view tree.
        assertTrue(findText(table, "Northbridge City").getWidth() > 0);
        int highlight = ContextCompat.getColor(activity, R.color.opta__standing_app_team_highlight_color);
        // Both rows' backgrounds are cast to ColorDrawable. The team's must equal the highlight
        // colour resource and the leader's must differ from it.
        assertEquals(highlight, ((ColorDrawable) team.getBackground()).getColor());
        assertNotEquals(highlight, ((ColorDrawable) leader.getBackground()).getColor());
        // a tap on a row is tracked with its competition
        List<BroadcastEvent> tracked = new ArrayList<>();
        // Subscribes before the click so that the event sent by performClick is collected into
        // tracked.
        TrackingHub.INSTANCE.broadcaster.getValue().events.subscribe(tracked::add);
        team.performClick();
        // Relies on CompetitionSelected equality with the values "129", "10" and false.
        assertTrue(tracked.toString(), tracked.contains(new CompetitionSelected("129", "10", false)));
        // the other competition's tab shows its own table
        tabs.getTabAt(1).select();
        waitForText(activity, "Ashcombe Forest");
        assertNotNull(findText(root, "Ashcombe Forest"));
    }

    @Test
    public void homeTablesRowOpensTablesAndLandscapeScreenShowsTheTable() throws Exception {
        Activity activity = launch();
        RecyclerView home = findFirst(shownFragment(activity).requireView(), RecyclerView.class);
        // Scrolls to the last Home row so the tables section is laid out before its header is
        // searched.
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        idle();
        // The header is the parent of the "League tables" text, and "See all" is searched only
        // inside it, so another section's "See all" is not picked.
        ViewGroup header = (ViewGroup) findText(home, "League tables").getParent();
        tap(findText(header, "See all"));
        idle();
        assertEquals("TablesFragment", shownFragment(activity).getClass().getSimpleName());

        // Builds the landscape intent through the standings library's own entry point, with the
        // same "129" and "10" values as the tracked event.
        Intent intent = ICStandings.INSTANCE.getLandscapeStandings(activity, new ArrayList<>(Arrays.asList("10", "8")), "129", "10");
        ActivityController<StandingsLandscapeActivity> controller = Robolectric.buildActivity(StandingsLandscapeActivity.class, intent).setup();
        Activity landscape = controller.get();
        waitForText(landscape, "Northbridge City");
        List<String> shown = texts(landscape.getWindow().getDecorView());
        System.out.println("Landscape tables show " + shown);
        assertTrue(shown.toString(), shown.contains("BIR") && shown.contains("Sky Bet Championship"));
        // after a rotation one table is shown, and a tap on a team still answers with it
        landscape = controller.recreate().get();
        waitForText(landscape, "Northbridge City");
        assertEquals(1, ((FragmentActivity) landscape).getSupportFragmentManager().getFragments().size());
        row(findText(landscape.getWindow().getDecorView(), "BIR")).performClick();
        // A tap on the team's row is expected to finish the landscape activity.
        assertTrue(landscape.isFinishing());
    }

    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
