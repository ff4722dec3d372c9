// Stand-in for the IMA ads SDK's JavaScript message: one message on the bridge between the SDK's script and the app,
// read from a gmsg://<host>/<channel>?type=<type>&sid=<session id>&data=<json> URL or sent the other way.
package ads.bridge;

import android.net.Uri;

import com.google.gson.Gson;

import ads.request.JsMessageData;

public final class JsMessage {
    public static final Gson gson = new Gson();

    public final MessageChannel channel;
    public final MessageType type;
    public final String sessionId;
    public final Object data;

    public JsMessage(MessageChannel channel, MessageType type, String sessionId, Object data) {
        this.channel = channel;
        this.type = type;
        this.sessionId = sessionId;
        this.data = data;
    }

    /** An unknown channel or type throws IllegalArgumentException, as does a message without a session id. */
    public static JsMessage parse(String url) {
        Uri uri = Uri.parse(url);
        String sessionId = uri.getQueryParameter("sid");
        if (sessionId == null) {
            throw new IllegalArgumentException("Session id must be provided in message.");
        }
        String data = uri.getQueryParameter("data");
        return new JsMessage(MessageChannel.valueOf(uri.getLastPathSegment()),
                MessageType.valueOf(uri.getQueryParameter("type")), sessionId,
                data == null ? null : gson.fromJson(data, JsMessageData.class));
    }

    @Override
    public String toString() {
        return "JsMessage [channel=" + channel + ", type=" + type + ", sid=" + sessionId + ", data=" + data + "]";
    }
}
