/*
 * Wraps an HTTP callback so each call's outcome is written into a NetworkMetricsRecorder before
 * the wrapped callback runs. On failure, the request URL, the method and the start and end times
 * are recorded and submitted through NetworkMetricsUtils. On a response, the recorder, start time
 * and current elapsed time go to FirebasePerfOkHttpClient.a. The delegate is called last in both
 * cases, with the same arguments.
 */
package app.performance;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import analytics.Timer;

import http.HttpCall;
import http.HttpCallback;
import http.HttpRequest;
import http.RequestUrl;
import http.dispatch.DispatchedCall;

import java.io.IOException;

import okhttp3.Response;

import perf.config.PerfConfig;
import perf.metrics.NetworkMetricsRecorder;

public final class InstrumentedCallback implements HttpCallback {
  public final HttpCallback delegate;
  public final NetworkMetricsRecorder metrics;
  /**
   * Microsecond start time supplied by the creator; both outcomes use it as the request start.
   */
  public final long startTimeMicros;
  public final Timer clock;

  public InstrumentedCallback(HttpCallback delegate, PerfConfig config, Timer watch, long startTimeMicros) {
    this.delegate = delegate;
    this.metrics = new NetworkMetricsRecorder(config);
    this.startTimeMicros = startTimeMicros;
    this.clock = watch;
  }

  @Override
  public void onFailure(HttpCall call, IOException e) {
    // The call must be a DispatchedCall, or this cast throws before anything is recorded or the
    // delegate is told.
    HttpRequest request = ((DispatchedCall) call).request;
    if (request != null) {
      RequestUrl url = request.url;
      if (url != null) {
        metrics.setUrl(url.toUrl().toString());
      }

      String method = request.method;
      if (method != null) {
        metrics.setHttpMethod(method);
      }
    }

    // Since an exception occurred, no response metrics are available, so only the request
    // times are recorded before the error is submitted and the wrapped callback is called
    metrics.setRequestStartTime(startTimeMicros);
    metrics.setRequestEndTime(clock.elapsedMicros());
    NetworkMetricsUtils.submit(metrics);
    delegate.onFailure(call, e);
  }

  @Override
  public void onResponse(HttpCall realCall, Response response) throws IOException {
    // The clock is read before handing off, so the delegate's own work is not counted in the end
    // time.
    long now = clock.elapsedMicros();
    FirebasePerfOkHttpClient.a(response, metrics, startTimeMicros, now);
    delegate.onResponse(realCall, response);
  }
}
