// Stand-in for OneSignal's OneSignalDbHelper (a shrunk name): the SDK's SQLite database "OneSignal.db" with its
// notification table; C queries it, N updates it, e gives the one instance.
package com.onesignal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class p3_2 extends SQLiteOpenHelper implements o3_2 {
    private static p3_2 instance;

    private p3_2(Context context) {
        super(context, "OneSignal.db", null, 1);
    }

    public static synchronized p3_2 e(Context context) {
        if (instance == null) {
            instance = new p3_2(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notification (_id INTEGER PRIMARY KEY, notification_id TEXT, android_notification_id INTEGER,"
                + " group_id TEXT, collapse_id TEXT, is_summary INTEGER DEFAULT 0, opened INTEGER DEFAULT 0,"
                + " dismissed INTEGER DEFAULT 0, title TEXT, message TEXT, full_data TEXT,"
                + " created_time TIMESTAMP DEFAULT (strftime('%s', 'now')), expire_time TIMESTAMP)");
    }

    /**
     * This stub creates only the notification table at version 1 and has an empty upgrade, unlike
     * the SDK's helper, which adds further tables and migrates them from older schema versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized Cursor C(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    public synchronized int N(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }
}
