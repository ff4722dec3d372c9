package perf.model;

import pa.s_2;

/** One memory sample: when it was taken (wall clock, microseconds) and the Java heap in use (KiB). */
public final class MemoryMetric extends s_2 {
  public long timestamp;
  public int usedMemoryKb;

  public static s_2.a_2 newBuilder() {
    return new s_2.a_2(new MemoryMetric());
  }

  public static void setTimestamp(MemoryMetric metric, long timestamp) {
    metric.timestamp = timestamp;
  }

  public static void setUsedMemoryKb(MemoryMetric metric, int usedMemoryKb) {
    metric.usedMemoryKb = usedMemoryKb;
  }

  @Override
  public s_2 copy() {
    MemoryMetric copy = new MemoryMetric();
    copy.timestamp = timestamp;
    copy.usedMemoryKb = usedMemoryKb;
    return copy;
  }
}
