/*
 * Drives the live stream end to end on the launched app. It signs in, waits for the toolbar's left
 * indicator to become fully opaque, and picks the chooser's second entry so the app starts the
 * stream player service with the live audio config. It then builds that service by hand and
 * connects the activity's bind to it. The notification, a reconnect and the toolbar's right stop
 * button are checked in that order, because each step needs the service and connection made before
 * it.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cysanix.video2.stream.player.StreamPlayerService;
import com.kaltura.playersdk.PlayerViewController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import playerconfig.StreamConfig;
import uk.co.tallevel.fli.birmingham.features.main.MainActivity;

/** Streams: the toolbar's live indicator lights for the live stream; its chooser's audio posts the media notification. */
public class LiveStreamTest extends LaunchedAppTest {

    @Test
    public void liveIndicatorLightsAndItsAudioChoicePostsTheNotification() throws Exception {
        // Signs in before launching, so the activity starts with the account already held.
        StreamTest.signIn();
        MainActivity activity = (MainActivity) launch();
        View indicator = activity.findViewById(R.id.imageLeft);
        // Runs up to ten idle passes until the indicator's alpha reaches 1; the assert after it
        // allows 0.01 of slack, so 0.995 would still pass.
        for (int i = 0; i < 10 && indicator.getAlpha() < 1f; i++) idle();
        assertEquals(1f, indicator.getAlpha(), 0.01f);
        assertTrue(indicator.getWidth() > 0 && indicator.getHeight() > 0);

        indicator.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = chooser.getListView();
        // Position 1 is the chooser's second entry, the audio choice; the position passed must
        // match the view taken from the adapter at that index.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        Intent start = null;
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService takes intents off a queue, so the loop keeps the first non-null
        // one and stops; ten idle passes without one fail the assert below.
        for (int i = 0; i < 10 && (start = shadowOf(app).getNextStartedService()) == null; i++) idle();
        assertNotNull("audio service started", start);
        // The config travels as a Serializable extra under CONFIG_KEY, and its videoId names the
        // live audio stream.
        assertEquals("0_live_audio", ((StreamConfig) start.getSerializableExtra("CONFIG_KEY")).videoId);

        // Android connects the activity's flag-0 bind once the service runs; Robolectric leaves that to the test
        StreamPlayerService service = Robolectric.buildService(StreamPlayerService.class, start).create().startCommand(0, 1).get();
        ComponentName name = new ComponentName(app, StreamPlayerService.class);
        // streamPlayerBind's value holds the activity's connection; the same connection is called
        // again below to act out a reconnect.
        activity.streamPlayerBind.getValue().connection.onServiceConnected(name, service.binder);
        Notification shown = null;
        // Runs up to ten idle passes for the service to go to the foreground, then checks that its
        // last foreground notification is the media one.
        for (int i = 0; i < 10 && (shown = shadowOf(service).getLastForegroundNotification()) == null; i++) idle();
        assertNotNull("media notification", shown);
        assertEquals("Birmingham v Northbridge City", shown.extras.getString(Notification.EXTRA_TITLE));
        // playing: pause and stop
        assertEquals(2, shown.actions.length);
        // a second connection (as after a reconnect) removes the first player, which stops playing
        PlayerViewController first = service.playerView;
        activity.streamPlayerBind.getValue().connection.onServiceConnected(name, service.binder);
        // Playback time is read right after the reconnect and again after the clock moves 5 s; the
        // exact 0.0 delta means the first player must not advance at all.
        double played = first.getCurrentPlaybackTime();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(played, first.getCurrentPlaybackTime(), 0.0);

        // the toolbar's stop button shows while the service plays; a tap stops it
        View stop = activity.findViewById(R.id.imageRight);
        // One idle pass lets the toolbar react to the running service before its stop button is
        // measured.
        idle();
        assertTrue(stop.isShown() && stop.getWidth() > 0);
        tap(stop);
        // isStoppedBySelf is true only if the service called stopSelf, so the tap must reach the
        // service and not just hide the button.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
