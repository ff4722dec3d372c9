/*
 * Opens the squad list from the More tab and checks two player profiles, one with a biography and
 * one without. openSquad is the shared entry point. row scrolls the list until an attached row's
 * name view contains the given text, because the RecyclerView only holds views for rows on screen.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;

import java.util.List;

/** Squad and player profile from More: the players, a profile with its biography blocks. */
public class SquadTest extends LaunchedAppTest {

    @Test
    public void squadListsPlayersAndProfileShowsHeaderAndBiography() throws Exception {
        Activity activity = openSquad();
        RecyclerView list = findFirst(shownFragment(activity).requireView(), RecyclerView.class);
        // The stub data is expected to list 17 players.
        assertEquals(17, list.getAdapter().getItemCount());
        tap(row(list, "Ibbotson"));
        idle();
        assertEquals("PlayerProfileFragment", shownFragment(activity).getClass().getSimpleName());
        waitForText(activity, "Every game in this shirt matters.");
        List<String> shown = texts(shownFragment(activity).requireView());
        System.out.println("Player profile shows " + shown);
        assertTrue(shown.toString(), shown.contains("9") && shown.contains("Ryan Ibbotson") && shown.contains("Midfielder")
                && shown.contains("Biography") && shown.contains("Every game in this shirt matters."));
        // the bio's text block (HTML, in a web view) and its quote
        assertEquals(2, ((ViewGroup) shownFragment(activity).requireView().findViewById(R.id.bioContainer)).getChildCount());
    }

    @Test
    public void playerWithoutBiographyShowsTheHeaderAlone() throws Exception {
        Activity activity = openSquad();
        RecyclerView list = findFirst(shownFragment(activity).requireView(), RecyclerView.class);
        tap(row(list, "Quinn"));
        idle();
        // No biography text exists here to wait for with waitForText, so two idle() rounds are run
        // before the profile is read.
        idle();
        View root = shownFragment(activity).requireView();
        List<String> shown = texts(root);
        System.out.println("Player profile shows " + shown);
        assertTrue(shown.toString(), shown.contains("17") && shown.contains("Theo Quinn") && !shown.contains("Biography"));
        // With no biography, the bio container must have no child views at all.
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.bioContainer)).getChildCount());
    }

    private static Activity openSquad() throws Exception {
        Activity activity = launch();
        // Index 4 is More, the fifth bottom-navigation tab.
        showTab(activity, 4);
        tap(findText(activity.getWindow().getDecorView(), "Squad"));
        idle();
        assertEquals("SquadFragment", shownFragment(activity).getClass().getSimpleName());
        return activity;
    }

    /** The row whose player name holds the text, scrolled into view. */
    private static View row(RecyclerView list, String name) throws InterruptedException {
        // Walks positions one at a time: scrollToPosition brings position i on screen, and step()
        // lets layout run before the attached children are searched. Every attached child is
        // checked, so a match may be found before i reaches its position.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            step();
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView tv = list.getChildAt(c).findViewById(R.id.opta__player_name_tv);
                // Matching is by substring, so a surname alone matches a row showing the full
                // name.
                if (tv != null && tv.getText().toString().contains(name)) return list.getChildAt(c);
            }
        }
        // Reached after every position was scrolled to without a match, and at once for an empty
        // list.
        throw new AssertionError("no player " + name);
    }
}
