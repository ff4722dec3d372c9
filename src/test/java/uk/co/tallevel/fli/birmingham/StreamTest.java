package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cysanix.video2.stream.player.StreamPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.security.Credentials;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import playerconfig.StreamConfig;

/**
 * Streams: a video's tap fetches a session and opens the player screen. The other stream jobs have a class
 * each (StreamSignInTest, LiveStreamTest, YouTubeTest): one app start per JVM, as on Android.
 */
public class StreamTest extends LaunchedAppTest {

    @Test
    public void videoTapFetchesSessionAndOpensPlayer() throws Exception {
        signIn();
        Activity activity = launch();
        showTab(activity, 2);
        waitForText(activity, "Highlights: Northbridge City");
        tap(findText(activity.getWindow().getDecorView(), "Highlights: Northbridge City"));
        Intent intent = nextStarted(activity);
        assertEquals(StreamPlayerActivity.class.getName(), intent.getComponent().getClassName());
        StreamConfig config = (StreamConfig) intent.getSerializableExtra("CONFIG_KEY");
        assertEquals("0_highlights1", config.videoId);
        assertTrue(config.kSession, config.kSession.startsWith("ks-"));
        ActivityController<StreamPlayerActivity> player = Robolectric.buildActivity(StreamPlayerActivity.class, intent).setup();
        // leaving the player reports the playback to the tracker
        player.pause();
        String received = waitForStub("/collector/received", "0_highlights1");
        assertTrue(received, received.contains("av_usage_context") && received.contains("0_highlights1"));
    }

    /** Signs in the entitled stub user through the app's auth provider. */
    static void signIn() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> Credentials.instance.getProvider(null).login("fan@stub.test", "Password1", cont));
    }

    static Intent nextStarted(Activity activity) throws Exception {
        Intent intent = null;
        for (int i = 0; i < 10 && (intent = shadowOf(activity).getNextStartedActivity()) == null; i++) idle();
        assertNotNull("an activity was started", intent);
        return intent;
    }
}
