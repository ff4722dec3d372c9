/*
 * Checks analytics traffic by reading what the stub server recorded: screen-view timings at
 * /collector/received and promo-block events at /v1/birmingham/events. promoEvents counts the
 * quoted PROMOBLOCKS token in the recorded body. waitForMorePromoEvents polls that count. Together
 * they let the refresh test compare counts before launch, after Home loads and after a pull to
 * refresh.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;


/** Tracking: screen views reach the stub collector, Home's promo blocks upload their analytics events. */
public class TrackingTest extends LaunchedAppTest {

    @Test
    public void screenViewReachesCollector() throws Exception {
        Activity activity = launch();
        // Home, News, an article, back, Videos: a view's timing goes out when the next screen's view ends
        showTab(activity, 1);
        waitForText(activity, "Inside the club: a week at the training ground");
        tap(findText(activity.getWindow().getDecorView(), "Inside the club: a week at the training ground"));
        idle();
        activity.onBackPressed();
        idle();
        showTab(activity, 2);
        // Waiting for the News Article view is enough, because the same body is then checked for
        // the Home and News views as well.
        String received = waitForStub("/collector/received", "\"name\":\"News Article\"");
        assertTrue(received, received.contains("app_view_timings_context") && received.contains("\"name\":\"Home\"")
                && received.contains("\"name\":\"News\"") && received.contains("\"name\":\"News Article\""));
    }

    @Test
    public void homePromoBlocksUploadAnalyticsEventsAgainOnPullToRefresh() throws Exception {
        // Counted before launch so the check needs only growth, not an absolute count.
        int before = promoEvents();
        Activity activity = launch();
        int shown = waitForMorePromoEvents(before);
        assertTrue(shown + " promo events", shown > before);
        String received = waitForStub("/v1/birmingham/events", "PROMOBLOCKS");
        assertTrue(received, received.contains("\"eventType\":\"REQUEST\""));
        // Pull to refresh reloads Home, its promo blocks with it
        pullToRefresh(findFirst(activity.getWindow().getDecorView(), SwipeRefreshLayout.class));
        assertTrue(waitForMorePromoEvents(shown) > shown);
    }

    private static int promoEvents() throws Exception {
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of tokens. For example, x"PROMOBLOCKS"y"PROMOBLOCKS" splits into x, y and an
        // empty string, giving 3 minus 1 = 2.
        return stub("/v1/birmingham/events").split("\"PROMOBLOCKS\"", -1).length - 1;
    }

    private static int waitForMorePromoEvents(int than) throws Exception {
        int count = promoEvents();
        // Runs at most 20 idle() rounds and returns the last count even if it never passed than,
        // leaving the caller's assertion to fail.
        for (int i = 0; i < 20 && count <= than; i++) {
            idle();
            count = promoEvents();
        }
        return count;
    }
}
