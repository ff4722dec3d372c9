package http;

import java.io.IOException;

import okhttp3.Response;

/** Answer of a call run in the background (OkHttp's Callback): exactly one of the two is called. */
public interface HttpCallback {
  void onFailure(HttpCall call, IOException e);

  void onResponse(HttpCall call, Response response) throws IOException;
}
