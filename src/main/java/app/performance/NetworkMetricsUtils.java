package app.performance;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import perf.metrics.NetworkMetricsRecorder;

/**
 * Ends the metric of a request that failed on the way: it is reported with what was recorded so
 * far (a request with no response code keeps -1).
 */
public final class NetworkMetricsUtils {
  private NetworkMetricsUtils() {
  }

  public static void submit(NetworkMetricsRecorder metrics) {
    metrics.complete();
  }

  /** The response's Content-Length header as a number, or null when absent or not a number. */
  public static Long getContentLength(HttpResponse response) {
    Header header = response.getFirstHeader("content-length");
    if (header == null) {
      return null;
    }
    try {
      return Long.parseLong(header.getValue());
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** The response's Content-Type header, or null when absent. */
  public static String getContentType(HttpResponse response) {
    Header header = response.getFirstHeader("content-type");
    return header != null ? header.getValue() : null;
  }
}
