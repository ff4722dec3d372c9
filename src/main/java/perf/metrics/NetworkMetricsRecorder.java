package perf.metrics;

import perf.config.PerfConfig;
import perf.logging.PerfLogger;

/**
 * Collects one network request's metric (URL, method, times in microseconds, response code,
 * content type and length); complete() ends it and reports it through the performance logger.
 */
public final class NetworkMetricsRecorder {
    public String url;
    public String httpMethod;
    public long requestStartTime = -1;
    public long requestEndTime = -1;
    public long responseStartTime = -1;
    public int responseCode = -1;
    public String responseContentType;
    public long responseContentLength = -1;
    public long requestPayloadBytes = -1;
    public boolean completed;
    /** Where the completed metric goes; null for a recorder made without one. */
    public final PerfConfig config;

    public NetworkMetricsRecorder() {
        this(null);
    }

    public NetworkMetricsRecorder(PerfConfig config) {
        this.config = config;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setRequestStartTime(long micros) {
        this.requestStartTime = micros;
    }

    public void setRequestEndTime(long micros) {
        this.requestEndTime = micros;
    }

    public void setResponseStartTime(long micros) {
        this.responseStartTime = micros;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseContentType(String responseContentType) {
        this.responseContentType = responseContentType;
    }

    public void setResponseContentLength(long responseContentLength) {
        this.responseContentLength = responseContentLength;
    }

    public void setRequestPayloadBytes(long requestPayloadBytes) {
        this.requestPayloadBytes = requestPayloadBytes;
    }

    // A metric is reported once; later calls (several stream paths end the same request) are ignored.
    public void complete() {
        if (completed) {
            return;
        }
        completed = true;
        if (config != null) {
            config.log(this);
        }
        PerfLogger.getInstance().debugFormatted("Network request %s %s: %d in %d us", httpMethod, url, responseCode,
                requestEndTime - requestStartTime);
    }
}
