package http;

import java.net.URL;

import okhttp3.HttpUrl;

/** A request's URL (OkHttp's HttpUrl). */
public final class RequestUrl {
  public final HttpUrl url;

  public RequestUrl(HttpUrl url) {
    this.url = url;
  }

  public URL toUrl() {
    return url.url();
  }
}
