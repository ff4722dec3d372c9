/*
 * Tracks app sessions from process-wide lifecycle events and keeps the results in
 * SharedPreferences. On each foreground it records the start time and counts a new session when
 * more than 30 minutes have passed since the last counted session start. On each background it
 * adds the seconds spent in the foreground to a running total, then schedules a sync. onBackground
 * relies on onForeground having set sessionStart first.
 */
package com.cysanix.notification.tags.core;

import app.core.CommonUtils;

import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cysanix.notification.tags.core.data.models.DeviceTagKt;

import java.util.Date;

import lc.NotificationTagsCore;

public final class SessionHelper implements LifecycleObserver {
    /**
     * Stays null until the first ON_START, so a stop without a prior start adds no duration.
     */
    public Date sessionStart;
    public final SharedPreferences prefs;

    public SessionHelper(SharedPreferences prefs) {
        this.prefs = prefs;

        // Registering with the process lifecycle means the callbacks follow the whole app going to
        // the foreground and background, not single activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final int getSessionCount() {
        return prefs.getInt("NOTIFICATION_TAGS_SESSION_COUNT", 0);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onBackground() {
        Date sessionStart = this.sessionStart;

        if (sessionStart != null) {
            Date sessionEnd = new Date();
            long diff = sessionEnd.getTime() - sessionStart.getTime();

            // Integer division drops partial seconds, so 90,500 ms adds 90.
            int sessionDuration = (int) (diff / 1000);

            int totalDuration = prefs.getInt("NOTIFICATION_TAGS_SESSION_DURATION", 0) + sessionDuration;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("NOTIFICATION_TAGS_SESSION_DURATION", totalDuration);
            editor.apply();
        }

        // Runs on every stop, even when no duration was recorded.
        NotificationTagsCore.INSTANCE.scheduleSync(null, null, false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onForeground() {
        Date sessionStart = new Date();

        String lastSession = prefs.getString("NOTIFICATION_TAGS_LAST_SESSION", null);
        long lastSessionTimeInMillis;
        if (lastSession != null) {
            Date date = CommonUtils.parseDate(lastSession,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    2);

            // A missing or unparseable stored value becomes 0, so the gap is huge and the first
            // foreground always counts as a new session.
            if (date != null) lastSessionTimeInMillis = date.getTime();
            else lastSessionTimeInMillis = 0;
        } else {
            lastSessionTimeInMillis = 0;
        }

        long diff = sessionStart.getTime() - lastSessionTimeInMillis;
        // For example, a gap of 31 min 59 s gives 31, which counts, while 30 min 59 s gives 30,
        // which does not.
        long diffMinutes = diff / 1000 / 60;

        // a new session starts when the last one began more than 30 minutes ago
        if (diffMinutes > 30) {
            // increment session count & update last session
            String currentSessionTime = DeviceTagKt.format(sessionStart);
            SharedPreferences.Editor editor = prefs.edit();
            // The stored start moves only when a session is counted, so repeated short foregrounds
            // stay within the same 30-minute window.
            editor.putString("NOTIFICATION_TAGS_LAST_SESSION", currentSessionTime);
            editor.apply();

            int newSessionCount = getSessionCount() + 1;
            SharedPreferences.Editor editor2 = prefs.edit();
            editor2.putInt("NOTIFICATION_TAGS_SESSION_COUNT", newSessionCount);
            editor2.apply();
            getSessionCount();
        }

        // Set on every foreground, so each foreground stretch is timed separately.
        this.sessionStart = sessionStart;
    }
}
