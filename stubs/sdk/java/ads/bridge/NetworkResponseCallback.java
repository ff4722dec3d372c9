// Stand-in for the IMA ads SDK's network response callback: sends a native request's outcome back to the script.
package ads.bridge;

import java.util.HashMap;

public final class NetworkResponseCallback {
    public final NativeNetworkHandler handler;
    public final String sessionId;
    public final int kind;

    public NetworkResponseCallback(NativeNetworkHandler handler, String sessionId, int kind) {
        this.handler = handler;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    public void onSuccess(Object response) {
        handler.router.sendMessage(new JsMessage(MessageChannel.nativeXhr, MessageType.httpResponse, sessionId, response));
    }

    public void onFailure(Throwable error) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("error", String.valueOf(error));
        handler.router.sendMessage(new JsMessage(MessageChannel.nativeXhr, MessageType.httpResponse, sessionId, data));
    }
}
