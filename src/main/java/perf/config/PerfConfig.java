package perf.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import perf.metrics.NetworkMetricsRecorder;

/**
 * Where completed network metrics go (the part of Firebase Performance that sends them on): each
 * one is kept, in the order completed.
 */
public class PerfConfig {
  public final List<NetworkMetricsRecorder> metrics = new CopyOnWriteArrayList<>();

  public void log(NetworkMetricsRecorder metric) {
    metrics.add(metric);
  }
}
