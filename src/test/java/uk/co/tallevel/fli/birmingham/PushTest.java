/*
 * Drives the app through OneSignal's notification-open call and checks where each payload leads. A
 * payload whose additional data carries a deepLink ends on the article screen. One with only a
 * launch URL in "u" starts a VIEW intent for that URL. Each test launches the app first so that
 * its application can be passed to openNotification.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import bridge.article.ArticleFragment;

/**
 * Push: a notification the user opens leads into the screen its deep link names. The device registration
 * has its own class (DeviceRegistrationTest).
 */
public class PushTest extends LaunchedAppTest {

    @Test
    public void openedNotificationShowsItsArticle() throws Exception {
        Activity activity = launch();
        // The custom field is a JSON string, not a nested object: its i key and the a object
        // holding deepLink are serialized with toString().
        JSONObject payload = new JSONObject()
                .put("title", "Inside the club")
                .put("alert", "A week at the training ground")
                .put("custom", new JSONObject().put("i", "n-1")
                        .put("a", new JSONObject().put("deepLink", "app://article/a-1030")).toString());
        // what the library's open receiver does when the user taps the notification
        OneSignal.openNotification(activity.getApplication(), new JSONArray().put(payload));
        // Polls at most ten idle() rounds and stops early once the article fragment is shown; the
        // assertion below fails if ten were not enough.
        for (int i = 0; i < 10 && !(shownFragment(activity) instanceof ArticleFragment); i++) idle();
        assertTrue(shownFragment(activity) instanceof ArticleFragment);
        waitForText(activity, "Inside the club: a week at the training ground");
        assertNotNull(findText(shownFragment(activity).requireView(), "Inside the club: a week at the training ground"));
    }

    @Test
    public void openedNotificationWithoutDataUrlOpensItsLaunchUrl() throws Exception {
        Activity activity = launch();
        String launchUrl = server.baseUrl() + "/web/news/help";
        // The a object has no deepLink here, only a campaign key, so u is the only URL the payload
        // offers.
        JSONObject payload = new JSONObject().put("title", "Help").put("alert", "Supporter services")
                .put("custom", new JSONObject().put("i", "n-2").put("u", launchUrl)
                        .put("a", new JSONObject().put("campaign", "winter")).toString());
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        // The loop above drains the activities started during launch, so the next started activity
        // read below can only come from opening the notification.
        OneSignal.openNotification(activity.getApplication(), new JSONArray().put(payload));
        idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the launch URL opens", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The intent's data must equal the launch URL exactly, with the stub server's base URL
        // included.
        assertEquals(launchUrl, opened.getDataString());
    }
}
