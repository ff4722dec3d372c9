// Stand-in for the OneSignal Android SDK 4 (com.onesignal:OneSignal 4.8). The served library reports every opened
// notification to api.onesignal.com before its handler runs (and drops the open while privacy consent is
// withheld), and its push user id comes from that server, so it can't run here: this stand-in keeps the app id,
// gives the device its push user id once (saved, then told to the subscription observers, as after the
// library's registration), keeps the tags on the device, and hands an opened notification to the app's handler
// as the library's open receiver does. Called members only, and openNotification, the path a tapped notification takes.
package com.onesignal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class OneSignal {
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSGetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    public interface ChangeTagsUpdateHandler {
        void onSuccess(JSONObject tags);

        void onFailure(SendTagsError error);
    }

    public static class SendTagsError {
        private final int code;
        private final String message;

        SendTagsError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    private static Context appContext;
    private static String appId;
    private static OSNotificationOpenedHandler notificationOpenedHandler;
    private static final List<JSONArray> unprocessedOpenedNotifs = Collections.synchronizedList(new ArrayList<>());
    private static final List<OSSubscriptionObserver> subscriptionObservers = new CopyOnWriteArrayList<>();

    public static void initWithContext(Context context) {
        Context app = context.getApplicationContext();
        if (app != appContext) {
            // a new process: nothing observes it yet
            subscriptionObservers.clear();
            unprocessedOpenedNotifs.clear();
            notificationOpenedHandler = null;
        }
        appContext = app;
        if (appId != null) setAppId(appId);
    }

    public static void setAppId(String newAppId) {
        if (newAppId == null || newAppId.isEmpty()) return;
        appId = newAppId;
        if (appContext == null || getUserId() != null) return;
        // registration answers after a round trip to the push server with the device's push user id
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (getUserId() != null) return;
            String userId = UUID.randomUUID().toString();
            prefs().edit().putString("push_user_id", userId).apply();
            OSSubscriptionStateChanges changes = new OSSubscriptionStateChanges(
                    new OSSubscriptionState(null, false), new OSSubscriptionState(userId, !isPushDisabled()));
            for (OSSubscriptionObserver observer : subscriptionObservers) observer.onOSSubscriptionChanged(changes);
        }, 1000);
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler callback) {
        notificationOpenedHandler = callback;
        if (callback == null) return;
        List<JSONArray> waiting;
        synchronized (unprocessedOpenedNotifs) {
            waiting = new ArrayList<>(unprocessedOpenedNotifs);
            unprocessedOpenedNotifs.clear();
        }
        for (JSONArray data : waiting) runNotificationOpenedCallback(data);
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        if (observer != null) subscriptionObservers.add(observer);
    }

    public static OSDeviceState getDeviceState() {
        if (appContext == null) return null;
        String userId = getUserId();
        return new OSDeviceState(userId, userId != null && !isPushDisabled());
    }

    public static void disablePush(boolean disable) {
        if (appContext != null) prefs().edit().putBoolean("push_disabled", disable).apply();
    }

    public static void sendTags(JSONObject keyValues, ChangeTagsUpdateHandler handler) {
        if (appContext == null) {
            if (handler != null) handler.onFailure(new SendTagsError(-1, "You must initialize OneSignal before modifying tags!"));
            return;
        }
        JSONObject tags = tags();
        try {
            for (Iterator<String> keys = keyValues.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = keyValues.opt(key);
                // an empty value deletes the tag, as on OneSignal's server
                if (value == null || "".equals(value)) tags.remove(key);
                else tags.put(key, value.toString());
            }
        } catch (JSONException e) {
            if (handler != null) handler.onFailure(new SendTagsError(-1, e.getMessage()));
            return;
        }
        prefs().edit().putString("tags", tags.toString()).apply();
        if (handler != null) handler.onSuccess(tags);
    }

    public static void getTags(OSGetTagsHandler handler) {
        handler.tagsAvailable(appContext == null ? null : tags());
    }

    public static void deleteTag(String key, ChangeTagsUpdateHandler handler) {
        deleteTags(Collections.singletonList(key), handler);
    }

    public static void deleteTags(Collection<String> keys, ChangeTagsUpdateHandler handler) {
        JSONObject empty = new JSONObject();
        try {
            for (String key : keys) empty.put(key, "");
        } catch (JSONException e) {
            if (handler != null) handler.onFailure(new SendTagsError(-1, e.getMessage()));
            return;
        }
        sendTags(empty, handler);
    }

    /**
     * What the library's open receiver does when the user taps a notification: opens the app, then hands the
     * notification (the push payloads of the tapped group, newest first) to the opened handler, or keeps it until
     * one is set.
     */
    public static void openNotification(Context context, JSONArray data) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launch);
        }
        runNotificationOpenedCallback(data);
    }

    private static void runNotificationOpenedCallback(JSONArray data) {
        OSNotificationOpenedHandler handler = notificationOpenedHandler;
        if (handler == null) {
            unprocessedOpenedNotifs.add(data);
            return;
        }
        handler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(data.optJSONObject(0))));
    }

    private static String getUserId() {
        return prefs().getString("push_user_id", null);
    }

    private static boolean isPushDisabled() {
        return prefs().getBoolean("push_disabled", false);
    }

    private static JSONObject tags() {
        try {
            return new JSONObject(prefs().getString("tags", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
    }
}
