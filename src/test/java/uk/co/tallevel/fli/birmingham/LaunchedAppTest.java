package uk.co.tallevel.fli.birmingham;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysanix.video2.stream.player.StreamPlayerService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.StubServer;

/**
 * What the start and the job tests share: the stub server at the settings port for the class, the app
 * launched as Android does, and reading what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedAppTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Robolectric makes a new App per test in one class loader: Picasso's singleton must go with the old one. */
    @After
    public void dropPicasso() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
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
            step();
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

    /** Taps the view as a user would: through the view around it that listens for clicks; then lets the app run. */
    public static void tap(View v) throws InterruptedException {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** About half a second of the app's time: background calls answer, the paused main looper runs. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            step();
        }
    }

    static void step() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the bottom-navigation item at index (Home, News, Videos, Matches, More) and lets the screen load. */
    public static void showTab(Activity activity, int index) throws InterruptedException {
        BottomNavigationView nav = findFirst(activity.getWindow().getDecorView(), BottomNavigationView.class);
        nav.setSelectedItemId(nav.getMenu().getItem(index).getItemId());
        idle();
    }

    /** Pulls to refresh, as a user's swipe down does: the layout's refresh listener runs. */
    public static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Lets the app run, up to about five seconds, until a view shows the text. */
    public static void waitForText(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 10 && findText(activity.getWindow().getDecorView(), text) == null; i++) {
            idle();
        }
    }

    /** The fragment the main activity shows now. */
    public static Fragment shownFragment(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /** What the stub lists at path, once it holds the text (or after about ten seconds). */
    static String waitForStub(String path, String text) throws Exception {
        String body = stub(path);
        for (int i = 0; i < 20 && !body.contains(text); i++) {
            idle();
            body = stub(path);
        }
        return body;
    }

    static String stub(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes());
        }
    }

    public static void writePng(Activity activity, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            drawn(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }

    /** The view as drawn (pixels only with native graphics). */
    public static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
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
