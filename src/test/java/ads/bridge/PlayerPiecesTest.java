/*
 * Tests four player pieces: a playback clock, audio track ranking, event forwarding from a child
 * media source, and loading a media source from a DASH manifest. Time in the clock test comes from
 * Robolectric's SystemClock, so the numbers are exact. Forwarded events and the loader's results
 * arrive through a main-looper Handler, which is why those tests idle the main looper before they
 * check anything. The loader test serves the manifest from a local HttpServer and polls until the
 * host holds either components or an error.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import app.serialization.LoadData;
import app.serialization.LoadEventInfo;
import chunked.ChunkRenderer;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Arrays;
import media.loader.MediaSourceLoader;
import media.loader.PlayerHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import player.CompositeSource;

/** The ExoPlayer pieces (clock, audio track scoring, event forwarding, renderer builder), each through its public call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerPiecesTest {
    @Test
    public void stopwatchClockAdvancesWithElapsedTimeAndSpeed() {
        StopwatchClock clock = new StopwatchClock();
        clock.start();
        // Robolectric's SystemClock.sleep moves the fake clock forward by exactly 100 ms, so the
        // position is exactly 100.
        SystemClock.sleep(100);
        assertEquals(100, clock.getPosition());
        clock.setPlaybackParameters(new PlaybackRate(2f));
        SystemClock.sleep(100);
        // The first 100 ms counts once (100), then the next 100 ms at speed 2 adds 200, giving
        // 300.
        assertEquals(300, clock.getPosition());
    }

    @Test
    public void trackCandidateRanksPreferredLanguageFirst() {
        SelectionParameters params = new SelectionParameters();
        // de comes first in the list and en second, so a track in English matches at index 1.
        params.preferredLanguages = Arrays.asList("de", "en");
        TrackCandidate english = new TrackCandidate(new Target2("en", 0, 2, 48000, 128000), params, 4);
        TrackCandidate french = new TrackCandidate(new Target2("fr", 0, 6, 48000, 384000), params, 4);
        assertEquals(1, english.formatIndex);
        // A language missing from the preferred list gets Integer.MAX_VALUE, meaning no match.
        assertEquals(Integer.MAX_VALUE, french.formatIndex);
        // A positive compareTo ranks English above French even though the French track's other
        // numbers are larger, so the language match decides.
        assertTrue(english.compareTo(french) > 0);
    }

    @Test
    public void forwardingListenerMovesChildEventsIntoParentWindowAndPeriod() {
        MediaSourceCollection parent = new MediaSourceCollection();
        Object[] seen = new Object[2];
        parent.eventDispatcher.addEventListener(new Handler(Looper.getMainLooper()), new MediaEventListener() {
            public void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData data) {
                seen[0] = windowIndex;
                seen[1] = periodId.periodUid;
            }
            public void onLoadCanceled(int windowIndex, PeriodId periodId, LoadEventInfo info, LoadData data) {
            }
        });
        SourceHolder holder = new SourceHolder();
        // The child's window indices are shifted by this first index: child window 2 is forwarded
        // as 5 + 2 = 7.
        holder.firstWindowIndex = 5;
        holder.periodIds.add(new PeriodId("p", 3));
        ForwardingMediaListener forwarding = new ForwardingMediaListener(parent, holder);
        forwarding.onDownstreamFormatChanged(2, new PeriodId("p", 3), new LoadData());
        // The parent's dispatcher delivers through the main-looper Handler, so idling is needed
        // before seen is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, seen[0]);
        // The period uid is made unique in the parent by pairing the holder's uid with the child's
        // uid p.
        assertEquals(Pair.create(holder.uid, "p"), seen[1]);
        // Period q isn't among the holder's periodIds, so updateMediaPeriod returns false.
        assertFalse(forwarding.updateMediaPeriod(0, new PeriodId("q", 9)));
    }

    @Test
    public void mediaSourceLoaderHandsFourComponentsToTheHost() throws Exception {
        // The manifest has one video and one audio adaptation set, the smallest input that yields
        // both kinds of source.
        byte[] mpd = ("<MPD><Period><AdaptationSet mimeType=\"video/mp4\"/>"
                + "<AdaptationSet contentType=\"audio\" mimeType=\"audio/mp4\"/></Period></MPD>").getBytes("UTF-8");
        // Port 0 lets the system choose a free port; the URL reads the port back from the server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/manifest.mpd", ex -> {
            ex.sendResponseHeaders(200, mpd.length);
            ex.getResponseBody().write(mpd);
            ex.close();
        });
        server.start();
        try {
            PlayerHost host = new PlayerHost(new Handler(Looper.getMainLooper()));
            new MediaSourceLoader(RuntimeEnvironment.getApplication(), "test-agent",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/manifest.mpd").prepare(host);
            // Polls for up to 250 × 20 ms = 5 s, idling the main looper each time so the host's
            // Handler callbacks can run.
            for (int i = 0; i < 250 && host.components == null && host.error == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNull(host.error);
            assertNotNull(host.components);
            // Four non-null components are expected: slot 1 is a CompositeSource made of two
            // sources, and slot 2 is a ChunkRenderer.
            assertEquals(4, Arrays.stream(host.components).filter(c -> c != null).count());
            assertEquals(2, ((CompositeSource) host.components[1]).sources.length);
            assertTrue(host.components[2] instanceof ChunkRenderer);
        } finally {
            // Stops the server in finally so a failed assertion doesn't leave the port bound.
            server.stop(0);
        }
    }
}
