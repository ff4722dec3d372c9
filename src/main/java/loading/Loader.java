/*
 * Fetches a URL and parses the body on a new thread named Loader, started once per load call. The
 * result or the IOException is then posted back through a Handler on the given looper. fetch opens
 * the connection through HttpFactory, hands the stream to the Parser, and disconnects whether
 * parsing succeeds or fails.
 */
package loading;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import network.HttpFactory;

/**
 * Fetches a document over HTTP and parses it on a background thread; the result or the error is
 * delivered on the caller's looper.
 */
public final class Loader<T> {
    public final String url;
    public final HttpFactory httpFactory;
    public final Parser<? extends T> parser;

    public Loader(String url, HttpFactory httpFactory, Parser<? extends T> parser) {
        this.url = url;
        this.httpFactory = httpFactory;
        this.parser = parser;
    }

    public void load(Looper looper, Callback callback) {
        // The Handler is created on the calling thread, and its posts run on the given looper's
        // thread.
        Handler handler = new Handler(looper);
        new Thread(() -> {
            try {
                T result = fetch();
                handler.post(() -> callback.onLoadSuccess(result));
            } catch (IOException e) {
                handler.post(() -> callback.onLoadError(e));
            }
        }, "Loader").start();
    }

    private T fetch() throws IOException {
        HttpURLConnection connection = httpFactory.open(url);
        // try-with-resources closes the stream before the finally block disconnects.
        try (InputStream in = connection.getInputStream()) {
            return parser.parse(url, in);
        } finally {
            connection.disconnect();
        }
    }

    public interface Callback {
        /**
         * Receives the parsed value as Object, so callers cast it to the parser's type.
         */
        void onLoadSuccess(Object result);

        void onLoadError(IOException exception);
    }

    public interface Parser<T> {
        T parse(String url, InputStream in) throws IOException;
    }
}
