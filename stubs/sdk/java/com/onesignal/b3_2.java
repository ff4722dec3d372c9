// Stand-in for OneSignal's logger, OneSignal.Log (a shrunk name): level is the LOG_LEVEL ordinal + 1
// (1 NONE, 2 FATAL, 3 ERROR, 4 WARN, 5 INFO, 6 DEBUG, 7 VERBOSE), written to logcat under the tag "OneSignal".
package com.onesignal;

import android.util.Log;

public class b3_2 {
    private static final int[] PRIORITIES = {0, Log.ASSERT, Log.ERROR, Log.WARN, Log.INFO, Log.DEBUG, Log.VERBOSE};

    public static void a(int level, String message, Throwable throwable) {
        if (level < 2 || level > 7) {
            return;
        }
        String text = throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable);
        Log.println(PRIORITIES[level - 1], "OneSignal", text);
    }
}
