// Stand-in for OneSignal's GenerateNotification (a shrunk name): r keeps the context, e posts a group's summary
// notification from the newest child's payload (title, alert, grp), under the id of the group's summary row.
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;

import androidx.core.app.NotificationCompat;

import org.json.JSONObject;

public class o_2 {
    // The class a tapped notification opens; the restore path only reads it.
    public static Class<?> a;
    private static Context context;

    public static void r(Context appContext) {
        context = appContext;
    }

    public static void e(v1_2 job, NotificationCompat.Builder childBuilder) {
        JSONObject payload = job.d;
        String group = payload.optString("grp", null);
        Integer summaryId = null;
        Cursor cursor = p3_2.e(job.c).C("notification", new String[]{"android_notification_id"},
                "group_id = ? AND dismissed = 0 AND opened = 0 AND is_summary = 1", new String[]{group}, null);
        try {
            if (cursor.moveToFirst()) {
                summaryId = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        if (summaryId == null) {
            return;
        }
        Context c = context != null ? context : job.c;
        NotificationCompat.Builder builder = childBuilder != null ? childBuilder : new NotificationCompat.Builder(c, "fcm_fallback_notification_channel");
        builder.setSmallIcon(c.getApplicationInfo().icon)
                .setContentTitle(payload.optString("title", c.getApplicationInfo().loadLabel(c.getPackageManager()).toString()))
                .setContentText(payload.optString("alert"))
                .setGroup(group)
                .setGroupSummary(true)
                // A restored summary comes back silently.
                .setOnlyAlertOnce(job.e);
        if (job.f != null) {
            builder.setWhen(job.f * 1000L);
        }
        ((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).notify(summaryId, builder.build());
    }
}
