package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for OneSignal's OSNotificationFormatHelper (a shrunk name, package-private in the SDK):
// b(payload) is the "custom" object of a notification payload.
public final class c0 {
   private c0() {
   }

   public static JSONObject b(JSONObject payload) throws JSONException {
      return new JSONObject(payload.optString("custom"));
   }
}
