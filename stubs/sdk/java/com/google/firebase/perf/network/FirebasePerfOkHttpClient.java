// Stand-in for Firebase Performance's FirebasePerfOkHttpClient (the SDK is not served here): a() is its
// sendNetworkMetric, which fills a network metric from an OkHttp response and ends it.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import perf.metrics.NetworkMetricsRecorder;

public final class FirebasePerfOkHttpClient {
  private FirebasePerfOkHttpClient() {
  }

  public static void a(Response response, NetworkMetricsRecorder metrics, long requestStartMicros,
          long responseCompletedMicros) throws IOException {
    Request request = response.request();
    metrics.setUrl(request.url().url().toString());
    metrics.setHttpMethod(request.method());
    RequestBody requestBody = request.body();
    if (requestBody != null && requestBody.contentLength() != -1) {
      metrics.setRequestPayloadBytes(requestBody.contentLength());
    }
    ResponseBody body = response.body();
    if (body != null) {
      if (body.contentLength() != -1) {
        metrics.setResponseContentLength(body.contentLength());
      }
      MediaType contentType = body.contentType();
      if (contentType != null) {
        metrics.setResponseContentType(contentType.toString());
      }
    }
    metrics.setResponseCode(response.code());
    metrics.setRequestStartTime(requestStartMicros);
    metrics.setRequestEndTime(responseCompletedMicros);
    metrics.complete();
  }
}
