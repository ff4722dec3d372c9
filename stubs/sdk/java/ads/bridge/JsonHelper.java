// Stand-in for the IMA ads SDK's OM-SDK JSON utilities: puts values into JSON objects.
package ads.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {
    private JsonHelper() {
    }

    /** Puts the resource under the key as {vendorKey, resourceUrl, verificationParameters}. */
    public static void putResource(JSONObject json, String key, ScriptResource resource) {
        try {
            JSONObject value = new JSONObject();
            value.put("vendorKey", resource.vendorKey);
            value.put("resourceUrl", resource.resourceUrl);
            value.put("verificationParameters", resource.verificationParameters);
            json.put(key, value);
        } catch (JSONException e) {
            // a null key: the resource is left out
        }
    }
}
