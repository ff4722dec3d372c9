package http;

/** What a call asks for: its URL and HTTP method. */
public final class HttpRequest {
  public final RequestUrl url;
  public final String method;

  public HttpRequest(RequestUrl url, String method) {
    this.url = url;
    this.method = method;
  }
}
