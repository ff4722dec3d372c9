/*
 * Exercises small library pieces of the ad bridge, one short call each. The covered pieces are a
 * map and multimap builder, a runnable future, error listener dispatch, and Gson's reflection
 * helpers. The last test covers the OM-SDK screen-off and view-hierarchy scripts. That test puts a
 * tracked session into the static SessionRegistry and takes it out again at the end, so later
 * tests don't see it.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.reflect.InstanceAllocator;
import errors.ErrorEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Guava, Gson and OM-SDK pieces of ads/bridge, each by its one short call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryPiecesTest {
    /**
     * The field that the reflection test looks up by name and makes accessible; nothing else reads
     * it.
     */
    private int secret;

    @Test
    public void entrySetValueWritesThroughAndMultimapBuilderGroupsValues() {
        HashStorage map = new HashStorage();
        map.put("a", 1);
        map.put("b", 2);
        ((Map.Entry) map.entrySet().iterator().next()).setValue(5);
        assertEquals("{a=5, b=2}", map.toString());
        MultiValueListBuilder<String, Integer> builder = ImmutableMapBuilder.newBuilder();
        builder.putAll("a", 1, 2);
        // putAll with no values adds no key, so b is missing from the built map.
        builder.putAll("b");
        assertEquals("{a=[1, 2]}", builder.build().toString());
    }

    @Test
    public void taskFutureRunsItsCallableOnce() throws Exception {
        TaskFuture future = new TaskFuture(() -> 42);
        // run executes the callable on this thread, so get returns 42 at once without blocking.
        future.run();
        assertEquals(42, future.get());
    }

    @Test
    public void errorListenersGetEachError() {
        ErrorListenerSupport support = new ErrorListenerSupport();
        List<ErrorEvent> received = new ArrayList<>();
        // The cast picks ErrorEvent.Listener as the functional interface for the method reference.
        support.errorListeners.add((ErrorEvent.Listener) received::add);
        ErrorEvent error = new ErrorEvent() { };
        support.dispatchError(error);
        assertEquals(Collections.singletonList(error), received);
    }

    @Test
    public void gsonReflectionPieces() throws Exception {
        // One upper bound of Number and no lower bounds print as an extends wildcard.
        assertEquals("? extends java.lang.Number", new WildcardTypeImpl(new Type[] {Number.class}, new Type[0]).toString());
        Field field = LibraryPiecesTest.class.getDeclaredField("secret");
        new AccessibleOverride().setAccessible(field);
        assertTrue(field.isAccessible());
        // Interfaces are refused before any allocation is tried, with a message that names the
        // interface.
        UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class,
                () -> InstanceAllocator.assertInstantiable(Runnable.class));
        assertEquals("Interface can't be instantiated! Interface name: java.lang.Runnable", e.getMessage());
    }

    @Test
    public void screenOffSetsBackgroundedInEachSessionWebView() throws Exception {
        // The shared context is set before the bridge starts.
        ContextHolder.instance.context = RuntimeEnvironment.getApplication();
        WebViewBridge bridge = new WebViewBridge(Collections.emptyMap());
        bridge.start();
        TrackedSession session = new TrackedSession("s1", bridge);
        SessionRegistry.INSTANCE.add(session);
        // With the monitor marked as started, the screen-off intent is expected to push the
        // backgrounded state into each session's WebView.
        AppForegroundMonitor.INSTANCE.started = true;
        new ScreenStateReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals("javascript: if(window.omidBridge!==undefined){omidBridge.setState(\"backgrounded\")}",
                shadowOf(bridge.webView).getLastLoadedUrl());
        // The view-hierarchy JSON is escaped into a JavaScript string literal, which is why the
        // expected URL has backslash-escaped quotes.
        new ViewHierarchyTask(null, new HashSet<>(Collections.singleton("s1")), new JSONObject(), System.nanoTime())
                .onPostExecute("{\"views\":[]}");
        assertEquals("javascript: if(window.omidBridge!==undefined){omidBridge.setNativeViewHierarchy(\"{\\\"views\\\":[]}\")}",
                shadowOf(bridge.webView).getLastLoadedUrl());
        // Removes the session from the static registry so it doesn't leak into other tests.
        SessionRegistry.INSTANCE.remove(session);
    }
}
