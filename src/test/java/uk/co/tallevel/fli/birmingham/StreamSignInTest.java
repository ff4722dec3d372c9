/*
 * Taps a video on the Videos tab (index 2) with no user signed in. The app must show the login
 * bottom sheet instead of starting a player. Filling in the sheet's email and password and
 * pressing login must then start the stream player activity.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cysanix.video2.stream.player.StreamPlayerActivity;

import org.junit.Test;

import app.login.sheet.GenericLoginBottomSheet;

/** Streams, a session failure: a video needs a signed-in user, so the tap asks to sign in, then plays. */
public class StreamSignInTest extends LaunchedAppTest {

    @Test
    public void videoWithoutSignInAsksToSignInThenPlays() throws Exception {
        Activity activity = launch();
        showTab(activity, 2);
        waitForText(activity, "Highlights: Northbridge City");
        tap(findText(activity.getWindow().getDecorView(), "Highlights: Northbridge City"));
        Fragment sheet = null;
        // Polls up to ten idle() rounds for the sheet, which is looked up by its class name used
        // as the fragment tag.
        for (int i = 0; i < 10 && (sheet = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(GenericLoginBottomSheet.class.getName())) == null; i++) idle();
        assertNotNull("login sheet shown", sheet);
        // No activity may have started yet, since playback waits on sign-in.
        assertNull(shadowOf(activity).getNextStartedActivity());

        GenericLoginBottomSheet login = (GenericLoginBottomSheet) sheet;
        login.getBinding().emailEditText.setText("fan@stub.test");
        login.getBinding().passwordEditText.setText("Password1");
        login.getBinding().loginButton.performClick();
        // StreamTest.nextStarted polls with idle() rounds, because the player may start only after
        // more rounds run.
        assertEquals(StreamPlayerActivity.class.getName(), StreamTest.nextStarted(activity).getComponent().getClassName());
    }
}
