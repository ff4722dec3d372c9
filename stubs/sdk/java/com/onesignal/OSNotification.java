// Stand-in for the OneSignal Android SDK 4 (com.onesignal:OneSignal): a received notification, read from the
// push payload as the SDK reads it ("custom": {"i": id, "u": launch URL, "a": additional data}, "title",
// "alert" the body).
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final String notificationId;
    private final String title;
    private final String body;
    private final String launchURL;
    private final JSONObject additionalData;

    OSNotification(JSONObject payload) {
        JSONObject custom = new JSONObject();
        try {
            custom = new JSONObject(payload.optString("custom", "{}"));
        } catch (org.json.JSONException e) {
            // a payload without OneSignal's custom part has no id, URL or data
        }
        notificationId = custom.optString("i", null);
        launchURL = custom.optString("u", null);
        additionalData = custom.optJSONObject("a");
        title = payload.optString("title", null);
        body = payload.optString("alert", null);
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getLaunchURL() {
        return launchURL;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
