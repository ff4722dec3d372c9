// Stand-in for the IMA ads SDK's message data: the JSON object of a gmsg:// message, as parsed.
package ads.request;

import java.util.LinkedHashMap;

public final class JsMessageData extends LinkedHashMap<String, Object> {
}
