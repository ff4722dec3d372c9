// Stand-in for the IMA ads SDK's native network request: fetches the request's "url" and gives back the status
// code and the body.
package ads.bridge;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Callable;

import ads.request.JsMessageData;

public final class NetworkRequestTask implements Callable<Object> {
    public final NativeNetworkHandler handler;
    public final JsMessageData request;
    public final int kind;

    public NetworkRequestTask(NativeNetworkHandler handler, JsMessageData request, int kind) {
        this.handler = handler;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(String.valueOf(request.get("url"))).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            HashMap<String, Object> response = new HashMap<>();
            response.put("statusCode", connection.getResponseCode());
            response.put("content", body.toString("UTF-8"));
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
