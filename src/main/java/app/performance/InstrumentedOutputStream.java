/*
 * Passes every write, flush and close through to the wrapped stream and keeps a running total of
 * the bytes written, so that close() can hand that total to the recorder. If the wrapped stream
 * throws an IOException, fail() first stamps the request end time from the timer and submits the
 * metric, and then the same exception is rethrown.
 */
package app.performance;

import analytics.Timer;

import java.io.IOException;
import java.io.OutputStream;

import perf.metrics.NetworkMetricsRecorder;

/**
 * Wraps a request body stream: counts the bytes written and records them as the request payload
 * on close(); a failed write ends the metric.
 */
public final class InstrumentedOutputStream extends OutputStream {
  private final OutputStream outputStream;
  private final NetworkMetricsRecorder metrics;
  private final Timer clock;
  /**
   * -1 means no write has succeeded yet, and close() then records no payload size.
   */
  private long bytesWritten = -1;

  public InstrumentedOutputStream(OutputStream outputStream, NetworkMetricsRecorder metrics, Timer clock) {
    this.outputStream = outputStream;
    this.metrics = metrics;
    this.clock = clock;
  }

  @Override
  public void write(int b) throws IOException {
    try {
      outputStream.write(b);
      // The first successful single-byte write turns -1 into 1, so the sentinel never leaks into
      // the count.
      bytesWritten = (bytesWritten == -1 ? 0 : bytesWritten) + 1;
    } catch (IOException e) {
      fail();
      throw e;
    }
  }

  @Override
  public void write(byte[] buffer, int offset, int length) throws IOException {
    try {
      outputStream.write(buffer, offset, length);
      bytesWritten = (bytesWritten == -1 ? 0 : bytesWritten) + length;
    } catch (IOException e) {
      fail();
      throw e;
    }
  }

  @Override
  public void flush() throws IOException {
    try {
      outputStream.flush();
    } catch (IOException e) {
      fail();
      throw e;
    }
  }

  @Override
  public void close() throws IOException {
    // The size is recorded before the wrapped close, so it is kept even when that close throws.
    if (bytesWritten != -1) {
      metrics.setRequestPayloadBytes(bytesWritten);
    }
    try {
      outputStream.close();
    } catch (IOException e) {
      fail();
      throw e;
    }
  }

  private void fail() {
    metrics.setRequestEndTime(clock.elapsedMicros());
    NetworkMetricsUtils.submit(metrics);
  }
}
