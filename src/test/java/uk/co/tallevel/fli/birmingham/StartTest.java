package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, as the README's start command runs it: the stub server at the settings port, then the
 * Application and the launcher activity the way Android starts them. Prints what the first screen shows.
 * Native graphics, so that the PNG of the first screen shows its text and images.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends LaunchedAppTest {

    @Test
    public void appOpensOnHomeWithBottomNavigation() throws Exception {
        Activity activity = launch();
        Application app = activity.getApplication();
        assertTrue(app instanceof App);

        BottomNavigationView nav = findFirst(activity.getWindow().getDecorView(), BottomNavigationView.class);
        Menu menu = nav.getMenu();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) tabs.add(String.valueOf(menu.getItem(i).getTitle()));
        assertEquals(List.of("Home", "News", "Videos", "Matches", "More"), tabs);
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("Start: " + activity.getClass().getSimpleName() + ", tabs " + tabs + ", shows " + shown);
        // Home's first row: the stub server's live match with its match-centre button
        assertTrue(shown.toString(), shown.contains("Northbridge City") && shown.contains("Match centre"));
        waitForText(activity, "Inside the club: a week at the training ground");
        writePng(activity, new File("target/start-screen.png"));

        // Each tab shows its screen; the toolbar title follows the back stack
        Toolbar toolbar = findFirst(activity.getWindow().getDecorView(), Toolbar.class);
        View logo = activity.findViewById(R.id.toolbarLogoImageView);
        String[][] expected = {{"News", "MediaFragment", "News"}, {"Videos", "MediaFragment", "Videos"},
                {"Matches", "MatchesFragment", "Matches"}, {"More", "MoreFragment", null}, {"Home", "HomeFragment", null}};
        for (String[] tab : expected) {
            showTab(activity, tabs.indexOf(tab[0]));
            assertEquals(tab[0], tab[1], shownFragment(activity).getClass().getSimpleName());
            assertEquals(tab[0], tab[2], toolbar.getTitle() == null ? null : toolbar.getTitle().toString());
            // the logo only on Home; More hides the toolbar with its logo and live indicator
            assertEquals(tab[0], tab[0].equals("Home"), logo.isShown());
            assertEquals(tab[0], !tab[0].equals("More"), activity.findViewById(R.id.imageLeft).isShown());
        }
        // with no title, Home shows the logo at its size
        assertTrue(logo.getWidth() > 0);
    }
}
