package http;

/**
 * A request made ready to run (OkHttp's Call). The one kind the app makes is
 * {@link http.dispatch.DispatchedCall}.
 */
public interface HttpCall {
}
