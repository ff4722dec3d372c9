/*
 * Mirrors an HttpURLConnection's methods, forwarding each one to the wrapped connection while
 * recording timing, method, response code and content details into a shared
 * NetworkMetricsRecorder. Most reading methods first call recordRequestStart, which fixes the
 * start time on the first call only and refreshes the HTTP method. When an IOException comes out
 * of a guarded call, the end time is recorded and the metrics submitted before the exception is
 * rethrown. Stream results are returned wrapped with the same recorder and clock, while a
 * non-stream content object completes the metrics at once.
 */
package app.performance;

import android.os.Build;

import analytics.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.Permission;

import perf.logging.PerfLogger;

import perf.metrics.NetworkMetricsRecorder;

public final class InstrumentedHttpUrlConnection {
  public static final PerfLogger LOGGER = PerfLogger.getInstance();

  public final HttpURLConnection connection;
  public final NetworkMetricsRecorder metrics;
  public final Timer clock;
  /**
   * -1 means no start has been recorded yet; connect and recordRequestStart set it once from the
   * clock's wall time, so later calls keep the first value.
   */
  public long requestStartMicros = -1;
  /**
   * Stays -1 until the first getResponseCode or getResponseMessage, which stores the response
   * start once.
   */
  public long responseStartMicros = -1;

  public InstrumentedHttpUrlConnection(HttpURLConnection connection, Timer clock, NetworkMetricsRecorder metrics) {
    this.connection = connection;
    this.metrics = metrics;
    this.clock = clock;

    // Setup the URL
    metrics.setUrl(connection.getURL().toString());
  }

  /**
   * The end time and completion are recorded before the wrapped connection is disconnected.
   */
  public void disconnect() {
    metrics.setRequestEndTime(clock.elapsedMicros());
    metrics.complete();
    connection.disconnect();
  }

  public Object getContent() throws IOException {
    recordRequestStart();
    metrics.setResponseCode(connection.getResponseCode());

    Object conn;
    try {
      conn = connection.getContent();
    } catch (IOException e) {
      metrics.setRequestEndTime(clock.elapsedMicros());
      NetworkMetricsUtils.submit(metrics);
      throw e;
    }

    // A stream body is still to be read, so it is wrapped with the recorder and clock; any other
    // content is already complete, so its length, the end time and completion are recorded now.
    if (conn instanceof InputStream) {
      metrics.setResponseContentType(connection.getContentType());
      InputStream inputStream = (InputStream) conn;
      conn = new InstrumentedInputStream(inputStream, metrics, clock);
    } else {
      metrics.setResponseContentType(connection.getContentType());
      metrics.setResponseContentLength(connection.getContentLength());
      metrics.setRequestEndTime(clock.elapsedMicros());
      metrics.complete();
    }
    return conn;
  }

  public Object getContent(Class[] klass) throws IOException {
    recordRequestStart();
    metrics.setResponseCode(connection.getResponseCode());

    Object conn;
    try {
      conn = connection.getContent(klass);
    } catch (IOException e) {
      metrics.setRequestEndTime(clock.elapsedMicros());
      NetworkMetricsUtils.submit(metrics);
      throw e;
    }

    if (conn instanceof InputStream) {
      metrics.setResponseContentType(connection.getContentType());
      conn = new InstrumentedInputStream((InputStream) conn, metrics, clock);
    } else {
      metrics.setResponseContentType(connection.getContentType());
      metrics.setResponseContentLength(connection.getContentLength());
      metrics.setRequestEndTime(clock.elapsedMicros());
      metrics.complete();
    }
    return conn;
  }

  public long getContentLengthLong() {
    recordRequestStart();
    // HttpURLConnection has getContentLengthLong only from API 24; below that, this returns 0
    // rather than the header value.
    if (Build.VERSION.SDK_INT >= 24) {
      return connection.getContentLengthLong();
    } else {
      return 0;
    }
  }

  @Override
  public boolean equals(Object object) {
    return connection.equals(object);
  }

  public boolean isDoOutput() {
    return connection.getDoOutput();
  }

  public InputStream getErrorStream() {
    recordRequestStart();
    // A failure to read the response code is only logged, and the error stream is still fetched.
    try {
      metrics.setResponseCode(connection.getResponseCode());
    } catch (IOException e) {
      LOGGER.debug("IOException thrown trying to obtain the response code");
    }
    InputStream stream = connection.getErrorStream();
    // A null error stream is returned as null without wrapping.
    if (stream != null) {
      return new InstrumentedInputStream(stream, metrics, clock);
    }
    return null;
  }

  public long getHeaderFieldLong(String name, long Default) {
    recordRequestStart();
    // As with getContentLengthLong, the caller's default is ignored below API 24 and 0 is
    // returned.
    if (Build.VERSION.SDK_INT >= 24) {
      return connection.getHeaderFieldLong(name, Default);
    } else {
      return 0;
    }
  }

  @Override
  public int hashCode() {
    return connection.hashCode();
  }

  public InputStream getInputStream() throws IOException {
    recordRequestStart();
    metrics.setResponseCode(connection.getResponseCode());
    metrics.setResponseContentType(connection.getContentType());
    try {
      // If getInputStream throws, nothing is wrapped; the catch records the end time and submits
      // what has been gathered.
      return new InstrumentedInputStream(connection.getInputStream(), metrics, clock);
    } catch (IOException e) {
      metrics.setRequestEndTime(clock.elapsedMicros());
      NetworkMetricsUtils.submit(metrics);
      throw e;
    }
  }

  /**
   * recordRequestStart is not called here, so opening the request body sets neither the start time
   * nor the method.
   */
  public OutputStream getOutputStream() throws IOException {
    try {
      return new InstrumentedOutputStream(connection.getOutputStream(), metrics, clock);
    } catch (IOException e) {
      metrics.setRequestEndTime(clock.elapsedMicros());
      NetworkMetricsUtils.submit(metrics);
      throw e;
    }
  }

  public Permission getPermission() throws IOException {
    try {
      return connection.getPermission();
    } catch (IOException e) {
      metrics.setRequestEndTime(clock.elapsedMicros());
      NetworkMetricsUtils.submit(metrics);
      throw e;
    }
  }

  public String getRequestMethod() {
    return connection.getRequestMethod();
  }

  public int getResponseCode() throws IOException {
    recordRequestStart();
    // The response start is taken on the first response query only, so repeated calls do not move
    // it later.
    if (responseStartMicros == -1) {
      responseStartMicros = clock.elapsedMicros();
      metrics.setResponseStartTime(responseStartMicros);
    }

    int response;
    try {
      response = connection.getResponseCode();
      metrics.setResponseCode(response);
    } catch (IOException e) {
      metrics.setRequestEndTime(clock.elapsedMicros());
      NetworkMetricsUtils.submit(metrics);
      throw e;
    }

    return response;
  }

  public String getResponseMessage() throws IOException {
    recordRequestStart();
    if (responseStartMicros == -1) {
      responseStartMicros = clock.elapsedMicros();
      metrics.setResponseStartTime(responseStartMicros);
    }

    String message;
    try {
      message = connection.getResponseMessage();
      // The code is read after the message, and an IOException from either call ends and submits
      // the metrics.
      metrics.setResponseCode(connection.getResponseCode());
    } catch (IOException e) {
      metrics.setRequestEndTime(clock.elapsedMicros());
      NetworkMetricsUtils.submit(metrics);
      throw e;
    }

    return message;
  }

  @Override
  public String toString() {
    return connection.toString();
  }

  public void connect() throws IOException {
    if (requestStartMicros == -1) {
      clock.reset();
      requestStartMicros = clock.wallMicros;
      metrics.setRequestStartTime(requestStartMicros);
    }
    try {
      connection.connect();
    } catch (IOException e) {
      metrics.setRequestEndTime(clock.elapsedMicros());
      NetworkMetricsUtils.submit(metrics);
      throw e;
    }
  }

  /**
   * Called at the top of most accessors. A null request method falls back to POST when output is
   * enabled and to GET otherwise; for example, doOutput true with a null method records POST.
   */
  public void recordRequestStart() {
    if (this.requestStartMicros == -1) {
      this.clock.reset();
      this.requestStartMicros = this.clock.wallMicros;
      metrics.setRequestStartTime(this.requestStartMicros);
    }

    String method = getRequestMethod();
    if (method != null) {
      metrics.setHttpMethod(method);
    } else if (isDoOutput()) {
      metrics.setHttpMethod("POST");
    } else {
      metrics.setHttpMethod("GET");
    }
  }
}
