package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cysanix.video2.stream.player.StreamPlayerService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.StubServer;

/**
 * The start (J1), as the README's start command runs it: the stub server at the settings port, then the
 * Application and the launcher activity the way Android starts them. Prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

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
        writePng(activity, new File("target/start-screen.png"));

        // Each tab shows its screen; the toolbar title follows the back stack
        Toolbar toolbar = findFirst(activity.getWindow().getDecorView(), Toolbar.class);
        String[][] expected = {{"News", "MediaFragment", "News"}, {"Videos", "MediaFragment", "Videos"},
                {"Matches", "MatchesFragment", "Matches"}, {"More", "MoreFragment", null}, {"Home", "HomeFragment", null}};
        for (String[] tab : expected) {
            nav.setSelectedItemId(menu.getItem(tabs.indexOf(tab[0])).getItemId());
            idle();
            Fragment shownFragment = ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentById(R.id.mainContainer);
            assertEquals(tab[0], tab[1], shownFragment.getClass().getSimpleName());
            assertEquals(tab[0], tab[2], toolbar.getTitle() == null ? null : toolbar.getTitle().toString());
        }
    }

    /** Starts the app as Android does: the Application from the manifest, then the launcher activity. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric answers a bind with a null binder unless told the service can't be bound, as here
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, StreamPlayerService.class));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Home loads over HTTP off the main thread: let the main looper run until its rows are in
        for (int i = 0; i < 100 && texts(activity.getWindow().getDecorView()).size() < 12; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return activity;
    }

    public static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static void writePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }

    public static <T extends View> T findFirst(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = findFirst(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }
}
