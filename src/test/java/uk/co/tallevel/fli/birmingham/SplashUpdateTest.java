/*
 * Checks that launch ends on Home. Navigating to the forced-update destination must then start the
 * update activity and finish the main one. The update screen's store button must open a VIEW
 * intent for the store link.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cysanix.updater.ui.ForcedUpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import home.HomeFragment;
import navigation.ForcedUpdateDestination;
import navigation.Navigator;

/** Splash and forced update: the start passes the splash to Home; the update screen sends to the store. */
public class SplashUpdateTest extends LaunchedAppTest {

    @Test
    public void forcedUpdateOpensTheStorePage() throws Exception {
        Activity activity = launch();
        assertTrue("splash went on to Home", shownFragment(activity) instanceof HomeFragment);
        Navigator.INSTANCE.navigate(ForcedUpdateDestination.INSTANCE);
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForcedUpdateActivity.class.getName(), started.getComponent().getClassName());
        assertTrue("main activity finishes", activity.isFinishing());

        // Builds the update activity from the very intent the main activity started, so it sees
        // the same extras.
        Activity update = Robolectric.buildActivity(ForcedUpdateActivity.class, started).setup().get();
        update.findViewById(R.id.storeButton).performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected URL is the store_link_template resource filled in with the app's package
        // name.
        assertEquals(activity.getString(R.string.store_link_template, activity.getPackageName()), store.getDataString());
    }
}
