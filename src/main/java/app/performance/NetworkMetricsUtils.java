package app.performance;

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
}
