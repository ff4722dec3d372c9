/*
 * Tests performance traces and the library pieces around them, each through its public call. The
 * network test sends one request through OkHttp and one through Apache HttpClient to a local
 * server. Both recorders write into the same PerfConfig, so its metrics list grows by one entry
 * per request. Other tests cover memory sampling on the collector's executor, DispatchRunnable's
 * two modes, a memoizing supplier and copy-on-write builder, and the analytics trackers driven
 * through listeners they register.
 */
package app.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.webkit.WebView;
import ads.bridge.DispatchRunnable;
import analytics.Timer;
import app.analytics.ContentEventTracker;
import app.analytics.EventLogTracker;
import app.core.MemoizedSupplier;
import app.core.ParamMessage;
import app.core.ParamsBuilder;
import app.events.EventBus;
import app.metrics.MemoryMetricsCollector;
import app.transport.EventService;
import com.sun.net.httpserver.HttpServer;
import http.HttpCall;
import http.HttpCallback;
import http.dispatch.DispatchedCall;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import perf.config.PerfConfig;
import perf.metrics.NetworkMetricsRecorder;
import perf.model.MemoryMetric;

/** Performance traces and the library pieces beside them, each through its public call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PerformancePiecesTest {
    @Test
    public void okHttpCallAndApacheResponseAreRecordedAsNetworkMetrics() throws Exception {
        // The local server always answers with the five-byte text/plain body hello, so both
        // clients expect a length of 5 and that content type.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hello", ex -> {
            ex.getResponseHeaders().add("Content-Type", "text/plain");
            ex.sendResponseHeaders(200, 5);
            ex.getResponseBody().write("hello".getBytes());
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/hello";
        PerfConfig config = new PerfConfig();
        Timer timer = new Timer();
        CountDownLatch done = new CountDownLatch(1);
        // InstrumentedCallback wraps the test callback and records the OkHttp exchange into
        // config, timed from timer.wallMicros. The latch is released on success and on failure
        // alike, so the await below can't hang on an error.
        new DispatchedCall(new OkHttpClient().newCall(new Request.Builder().url(url).build())).enqueue(new InstrumentedCallback(new HttpCallback() {
            @Override public void onFailure(HttpCall call, IOException e) { done.countDown(); }
            @Override public void onResponse(HttpCall call, Response response) { response.close(); done.countDown(); }
        }, config, timer, timer.wallMicros));
        // Waits up to 10 s for the asynchronous call to finish.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The OkHttp metric is the first entry, since the Apache request hasn't been made yet.
        NetworkMetricsRecorder okHttp = config.metrics.get(0);
        System.out.println("OkHttp metric: " + okHttp.httpMethod + " " + okHttp.url + " -> " + okHttp.responseCode + ", "
                + okHttp.responseContentLength + " bytes " + okHttp.responseContentType + ", done after " + okHttp.requestEndTime + " us");
        assertEquals(url + " 200 5", okHttp.url + " " + okHttp.responseCode + " " + okHttp.responseContentLength);
        assertTrue(okHttp.requestEndTime > 0);

        // This recorder shares the same config, so the Apache exchange becomes the second metric
        // checked at the end.
        NetworkMetricsRecorder apache = new NetworkMetricsRecorder(config);
        // plain-HTTP connection manager: the default one loads Apache's TLS classes, which clash with Android's copies
        String body = HttpClients.custom().setConnectionManager(new BasicHttpClientConnectionManager(RegistryBuilder
                .<ConnectionSocketFactory>create().register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
                .build().execute(new HttpGet(url),
                new InstrumentedResponseHandler<>(r -> EntityUtils.toString(r.getEntity()), timer, apache));
        // The server stops only after the Apache body has been read.
        server.stop(0);
        assertEquals("hello 200 5 text/plain", body + " " + apache.responseCode + " " + apache.responseContentLength + " " + apache.responseContentType);
        // Exactly two metrics are expected, one for each client.
        assertEquals(2, config.metrics.size());
    }

    @Test
    public void memorySamplesCarryTimeAndUsedHeap() throws Exception {
        Timer reference = new Timer();
        MemoryMetricsCollector collector = new MemoryMetricsCollector();
        MemoryMetric sample = collector.createSample(reference);
        // A sample taken straight away already shows a positive used heap and a timestamp no
        // earlier than the reference timer's.
        assertTrue(sample.usedMemoryKb > 0 && sample.timestamp >= reference.wallMicros);
        // Collection runs on the collector's executor with the value 10. The 200 ms sleep lets it
        // take at least two samples, and shutting the executor down stops any more.
        collector.startCollecting(10, reference);
        Thread.sleep(200);
        collector.executor.shutdown();
        assertTrue(collector.samples.size() >= 2);
    }

    @Test
    public void dispatchRunnableLoadsUrlOrTakesMemorySample() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // The int argument picks the action: with a WebView and 1 it loads the URL.
        new DispatchRunnable(webView, "http://127.0.0.1/page", 1).run();
        assertEquals("http://127.0.0.1/page", shadowOf(webView).getLastLoadedUrl());
        MemoryMetricsCollector collector = new MemoryMetricsCollector();
        // With a collector, a timer and 4 it takes exactly one memory sample.
        new DispatchRunnable(collector, new Timer(), 4).run();
        assertEquals(1, collector.samples.size());
    }

    @Test
    public void memoizedSupplierComputesOnceAndBuilderCopiesOnWrite() {
        int[] calls = {0};
        MemoizedSupplier<String> supplier = new MemoizedSupplier<>(() -> "value" + ++calls[0]);
        // The counter shows the wrapped supplier ran once; the second get returns the cached
        // value1.
        assertEquals("value1 value1", supplier.get() + " " + supplier.get());
        assertEquals("Suppliers.memoize(<supplier that returned value1>)", supplier.toString());
        ParamsBuilder builder = new ParamsBuilder().setTitle("Match").setRatio(0.5);
        ParamMessage first = builder.build();
        // first keeps the title Match after the builder changes it, so build hands out a snapshot.
        // The ratio carries over into the second message.
        ParamMessage second = builder.setTitle("Goal").build();
        assertEquals("Match Goal 0.5", first.title + " " + second.title + " " + second.ratio);
    }

    @Test
    public void analyticsTrackersForwardContentEventsAndTheEventLog() {
        List<EventBus.Listener> listeners = new ArrayList<>();
        List<String> sent = new ArrayList<>();
        // The fake service reads the events key for type 2 and the name key for every other type,
        // and records type:value.
        EventService service = (type, data) -> sent.add(type + ":" + data.getString(type == 2 ? "events" : "name"));
        // _vs is marked as already seen before any event arrives.
        new ContentEventTracker(listeners::add, service).seenEvents.add("_vs");
        new EventLogTracker(listeners::add, service);
        for (EventBus.Listener listener : listeners) {
            listener.onEvent("app", "_vs", new Bundle(), 1L);
            listener.onEvent("app", "_ai", new Bundle(), 2L);
            listener.onEvent("crash", "_ae", new Bundle(), 3L);
        }
        // Six deliveries across the two listeners cause only two sends: one type 2 carrying
        // screen_view and one type 3 carrying _vs.
        assertEquals("[2:screen_view, 3:_vs]", sent.toString());
    }
}
