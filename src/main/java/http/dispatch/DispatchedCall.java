/*
 * Wraps an OkHttp Call so that the app's HttpCallback receives this wrapper rather than the raw
 * call. The request's URL and method are copied into an HttpRequest once, at construction. enqueue
 * hands the call to OkHttp, and the inner callback forwards each outcome.
 */
package http.dispatch;

import http.HttpCall;
import http.HttpCallback;
import http.HttpRequest;
import http.RequestUrl;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** An OkHttp call run on OkHttp's dispatcher; its callback is told with this call. */
public final class DispatchedCall implements HttpCall {
  public final Call call;
  public final HttpRequest request;

  public DispatchedCall(Call call) {
    this.call = call;
    Request original = call.request();
    this.request = new HttpRequest(new RequestUrl(original.url()), original.method());
  }

  public void enqueue(HttpCallback callback) {
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call c, IOException e) {
        // Passing DispatchedCall.this rather than c lets the callback reach both request and call.
        callback.onFailure(DispatchedCall.this, e);
      }

      @Override
      public void onResponse(Call c, Response response) throws IOException {
        callback.onResponse(DispatchedCall.this, response);
      }
    });
  }
}
