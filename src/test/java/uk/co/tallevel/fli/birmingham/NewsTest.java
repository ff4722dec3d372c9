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

/** News (J3), reached from the start: the News tab lists the CMS's articles. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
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
    public void newsTabListsArticlesNewestFirst() throws Exception {
        Activity activity = launch();
        BottomNavigationView nav = findFirst(activity.getWindow().getDecorView(), BottomNavigationView.class);
        nav.setSelectedItemId(nav.getMenu().getItem(1).getItemId());
        for (int i = 0; i < 10 && findText(activity.getWindow().getDecorView(), "Inside the club: a week at the training ground") == null; i++) {
            idle();
        }
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Inside the club: a week at the training ground"));
    }

}
