/*
 * Wraps an Apache ResponseHandler so that each response's end time, status code, and content
 * length and type (when NetworkMetricsUtils finds them) are recorded and the metrics completed;
 * the wrapped handler then produces the result.
 */
package app.performance;

import analytics.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import perf.metrics.NetworkMetricsRecorder;

public final class InstrumentedResponseHandler<T> implements ResponseHandler<T> {
  public final ResponseHandler<? extends T> delegate;
  public final Timer clock;
  public final NetworkMetricsRecorder metrics;

  public InstrumentedResponseHandler(
          ResponseHandler<? extends T> delegate,
          Timer clock,
          NetworkMetricsRecorder metrics) {
    this.delegate = delegate;
    this.clock = clock;
    this.metrics = metrics;
  }

  @Override
  public T handleResponse(HttpResponse response) throws IOException {
    // The end time is taken on entry, so time spent in the delegate's handleResponse is not part
    // of the measurement.
    metrics.setRequestEndTime(clock.elapsedMicros());
    metrics.setResponseCode(response.getStatusLine().getStatusCode());
    Long contentLength = NetworkMetricsUtils.getContentLength(response);
    if (contentLength != null) {
      metrics.setResponseContentLength(contentLength);
    }
    String contentType = NetworkMetricsUtils.getContentType(response);
    if (contentType != null) {
      metrics.setResponseContentType(contentType);
    }

    metrics.complete();

    return delegate.handleResponse(response);
  }
}
