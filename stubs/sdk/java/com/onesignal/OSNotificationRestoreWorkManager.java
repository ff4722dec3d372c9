// Stand-in for OneSignal's OSNotificationRestoreWorkManager (its members under shrunk names): a lists the columns
// a restore reads, b shows each row of a cursor of them again as its notification, delay ms apart.
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

public class OSNotificationRestoreWorkManager {
    public static final String[] a = {"notification_id", "android_notification_id", "full_data", "created_time"};

    public static void b(Context context, Cursor cursor, int delay, boolean restoring) {
        if (!cursor.moveToFirst()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        do {
            int androidId = cursor.getInt(cursor.getColumnIndex("android_notification_id"));
            JSONObject payload;
            try {
                payload = new JSONObject(cursor.getString(cursor.getColumnIndex("full_data")));
            } catch (JSONException e) {
                b3_2.a(3, "Error restoring notification records! ", e);
                continue;
            }
            // No content intent is set here, so tapping a restored notification does nothing,
            // while the SDK's restored notifications open the app as new ones do.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "fcm_fallback_notification_channel")
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(payload.optString("title", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()))
                    .setContentText(payload.optString("alert"))
                    .setGroup(payload.optString("grp", null))
                    .setOnlyAlertOnce(restoring)
                    .setWhen(cursor.getLong(cursor.getColumnIndex("created_time")) * 1000L);
            manager.notify(androidId, builder.build());
            if (delay > 0) {
                SystemClock.sleep(delay);
            }
        } while (cursor.moveToNext());
    }
}
