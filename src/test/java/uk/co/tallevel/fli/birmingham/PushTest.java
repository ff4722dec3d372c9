package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import bridge.article.ArticleFragment;

/**
 * Push (J23): a notification the user opens leads into the screen its deep link names. The device registration
 * has its own class (DeviceRegistrationTest).
 */
public class PushTest extends LaunchedAppTest {

    @Test
    public void openedNotificationShowsItsArticle() throws Exception {
        Activity activity = launch();
        JSONObject payload = new JSONObject()
                .put("title", "Inside the club")
                .put("alert", "A week at the training ground")
                .put("custom", new JSONObject().put("i", "n-1")
                        .put("a", new JSONObject().put("deepLink", "app://article/a-1030")).toString());
        // what the library's open receiver does when the user taps the notification
        OneSignal.openNotification(activity.getApplication(), new JSONArray().put(payload));
        for (int i = 0; i < 10 && !(shownFragment(activity) instanceof ArticleFragment); i++) idle();
        assertTrue(shownFragment(activity) instanceof ArticleFragment);
        waitForText(activity, "Inside the club: a week at the training ground");
        assertNotNull(findText(shownFragment(activity).requireView(), "Inside the club: a week at the training ground"));
    }
}
