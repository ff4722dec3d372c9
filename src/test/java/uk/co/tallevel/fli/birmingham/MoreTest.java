package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.tallevel.fli.birmingham.StartTest.findFirst;
import static uk.co.tallevel.fli.birmingham.StartTest.findText;
import static uk.co.tallevel.fli.birmingham.StartTest.idle;
import static uk.co.tallevel.fli.birmingham.StartTest.launch;
import static uk.co.tallevel.fli.birmingham.StartTest.texts;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.StubServer;

/** More (J16), reached from the start: the More tab's menu. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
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
    public void moreTabShowsTheMenu() throws Exception {
        Activity activity = launch();
        BottomNavigationView nav = findFirst(activity.getWindow().getDecorView(), BottomNavigationView.class);
        nav.setSelectedItemId(nav.getMenu().getItem(4).getItemId());
        idle();
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("More shows " + shown);
        assertTrue(shown.toString(), shown.contains("Tables") && shown.contains("Squad") && shown.contains("Live scores"));
    }
}
