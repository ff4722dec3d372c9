/*
 * Measures a network response as the caller reads it. Each read passes through to the wrapped
 * stream and updates the metric: the first read stamps the response start, and end of stream or
 * close() stamps the end, stores the byte count and completes the metric. An IOException from the
 * wrapped stream instead goes through fail(), which stamps the end and submits the metric, and is
 * then rethrown.
 */
package app.performance;

import analytics.Timer;

import java.io.IOException;
import java.io.InputStream;

import perf.metrics.NetworkMetricsRecorder;

/**
 * Wraps a response stream: the first byte sets the response start time, and the end of the stream
 * or close() records the end time and the bytes read, then completes the metric.
 */
public final class InstrumentedInputStream extends InputStream {
  private final InputStream inputStream;
  private final NetworkMetricsRecorder metrics;
  private final Timer clock;
  /**
   * -1 means no byte counted yet, so end() leaves the content length unset; the first count
   * replaces -1 with 0 before adding.
   */
  private long bytesRead = -1;
  private long responseStartMicros = -1;

  public InstrumentedInputStream(InputStream inputStream, NetworkMetricsRecorder metrics, Timer clock) {
    this.inputStream = inputStream;
    this.metrics = metrics;
    this.clock = clock;
  }

  @Override
  public int read() throws IOException {
    try {
      int data = inputStream.read();
      long now = clock.elapsedMicros();
      recordResponseStart(now);
      if (data == -1) {
        end(now);
      } else {
        bytesRead = (bytesRead == -1 ? 0 : bytesRead) + 1;
      }
      return data;
    } catch (IOException e) {
      fail();
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    try {
      int count = inputStream.read(buffer, offset, length);
      long now = clock.elapsedMicros();
      recordResponseStart(now);
      if (count == -1) {
        end(now);
      } else {
        // Example: reads returning 3 and then 5 take bytesRead from -1 to 3 to 8.
        bytesRead = (bytesRead == -1 ? 0 : bytesRead) + count;
      }
      return count;
    } catch (IOException e) {
      fail();
      throw e;
    }
  }

  @Override
  public long skip(long byteCount) throws IOException {
    try {
      // Skipped bytes count toward the content length but, unlike reads, do not set the response
      // start time.
      long skipped = inputStream.skip(byteCount);
      if (skipped != -1) {
        bytesRead = (bytesRead == -1 ? 0 : bytesRead) + skipped;
      }
      return skipped;
    } catch (IOException e) {
      fail();
      throw e;
    }
  }

  @Override
  public int available() throws IOException {
    try {
      return inputStream.available();
    } catch (IOException e) {
      fail();
      throw e;
    }
  }

  @Override
  public void close() throws IOException {
    // The end is recorded before the wrapped stream is closed, so the metric completes even when
    // that close throws; fail() then stamps the end time again.
    end(clock.elapsedMicros());
    try {
      inputStream.close();
    } catch (IOException e) {
      fail();
      throw e;
    }
  }

  @Override
  public synchronized void mark(int readLimit) {
    inputStream.mark(readLimit);
  }

  @Override
  public synchronized void reset() throws IOException {
    try {
      inputStream.reset();
    } catch (IOException e) {
      fail();
      throw e;
    }
  }

  @Override
  public boolean markSupported() {
    return inputStream.markSupported();
  }

  private void recordResponseStart(long now) {
    // Only the first call sets the start; a first read that already hits end of stream still
    // counts as the response start.
    if (responseStartMicros == -1) {
      responseStartMicros = now;
      metrics.setResponseStartTime(now);
    }
  }

  private void end(long now) {
    metrics.setRequestEndTime(now);
    if (bytesRead != -1) {
      metrics.setResponseContentLength(bytesRead);
    }
    metrics.complete();
  }

  private void fail() {
    metrics.setRequestEndTime(clock.elapsedMicros());
    NetworkMetricsUtils.submit(metrics);
  }
}
