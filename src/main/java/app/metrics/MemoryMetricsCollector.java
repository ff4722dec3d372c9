package app.metrics;

import android.annotation.SuppressLint;

import analytics.BridgeRepository;
import analytics.ByteUnit;
import analytics.Timer;

import perf.logging.PerfLogger;
import perf.model.MemoryMetric;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import pa.s_2;

/**
 * Periodically samples memory statistics and stores sample data in
 * a {@link ConcurrentLinkedQueue}.
 */
public final class MemoryMetricsCollector {
  public final static PerfLogger LOG = PerfLogger.getInstance();

  /** Shared instance. */
  @SuppressLint("StaticFieldLeak")
  public final static MemoryMetricsCollector INSTANCE = new MemoryMetricsCollector();

  /** Executor used to dispatch sampling tasks. */
  public final ScheduledExecutorService executor;
  /** Queue of gathered samples. */
  public final ConcurrentLinkedQueue<MemoryMetric> samples;
  /** The runtime used for obtaining memory info. */
  public final Runtime runtime;
  /** Asynchronous handle of the sampling task. */
  public ScheduledFuture collectTask;

  /** Time interval between samples. */
  public long intervalMs;

  /**
   * Single-thread scheduler, so sampling runs run one at a time, in schedule order. intervalMs
   * stays -1 until startCollecting sets it.
   */
  public MemoryMetricsCollector() {
    this.executor = Executors.newSingleThreadScheduledExecutor();
    this.runtime = Runtime.getRuntime();
    this.collectTask = null;
    this.intervalMs = -1;
    this.samples = new ConcurrentLinkedQueue<>();
  }

  /**
   * Begins collecting periodic samples.
   *
   * @param referenceTime session timestamp to use as a basis for calculating sample timestamps
   */
  public synchronized void startCollecting(long sampleIntervalMs, Timer referenceTime) {
    // The interval is stored before scheduling. A non-positive value makes scheduleAtFixedRate
    // throw IllegalArgumentException, which the catch below does not handle. An initial delay of 0
    // takes the first sample at once.
    intervalMs = sampleIntervalMs;
    try {
      collectTask = executor.scheduleAtFixedRate(
          () -> samples.add(createSample(referenceTime)),
          0,
          intervalMs,
          TimeUnit.MILLISECONDS);
    } catch (RejectedExecutionException e) {
      // This happens once the executor has been shut down. The failure is only logged, and
      // collectTask keeps its previous value.
      LOG.warn("Unable to start collecting Memory Metrics: " + e.getMessage());
    }
  }

  /**
   * Creates a new {@link MemoryMetric} with current memory statistics, timestamped
   * from {@code referenceTime}. Returns null if {@code referenceTime} is null.
   */
  public MemoryMetric createSample(Timer referenceTime) {
    // Without a reference time there is no basis for a timestamp, so no sample is built.
    if (referenceTime == null) {
      return null;
    }
    // Sample time is wallMicros plus elapsedMicros(). For example, 1_000_000 + 250_000 gives
    // 1_250_000 microseconds.
    long baseTimestamp = referenceTime.wallMicros +
        referenceTime.elapsedMicros();
    s_2.a_2 builder = MemoryMetric.newBuilder();
    builder.q();
    MemoryMetric.setTimestamp((MemoryMetric) builder.k, baseTimestamp);
    // Used heap is total minus free. For example, 64 MiB total and 16 MiB free gives 48 MiB used,
    // which is then converted to kilobytes and passed through clampToInt to get an int.
    long allocatedBytes = runtime.totalMemory() - runtime.freeMemory();
    int allocatedKbs = BridgeRepository.clampToInt(ByteUnit.BYTES.toKilobytes(allocatedBytes));
    builder.q();
    MemoryMetric.setUsedMemoryKb((MemoryMetric) builder.k, allocatedKbs);
    return (MemoryMetric) builder.o();
  }
}
