/*
 * Writes float, long and string values into a private shared-preferences file, opening the file
 * lazily when a write finds it unopened. Each put first tries to obtain a context. If none is
 * available, the preferences stay null and the put returns false without writing, and the next
 * call tries again. Writes use apply, so a true result means only that the edit was queued.
 */
package app.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.c_2;

import perf.logging.PerfLogger;

public final class PerfPrefs {

    public static PerfPrefs INSTANCE;

    public static final PerfLogger logger = PerfLogger.getInstance();

    public SharedPreferences prefs;

    public final boolean putFloat2(
            String name,
            float value) {
        if (prefs == null) {
            initPrefs(getContext());
            if (prefs == null) {
                return false;
            }
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(name, value);
        editor.apply();
        return true;
    }

    public final boolean putLong2(
            String name,
            long value) {
        if (prefs == null) {
            initPrefs(getContext());
            if (prefs == null) {
                return false;
            }
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(name, value);
        editor.apply();
        return true;
    }

    public final boolean putString2(
            String name,
            String value) {
        if (prefs == null) {
            initPrefs(getContext());
            if (prefs == null) {
                return false;
            }
        }

        // A null value removes the key
        if (value == null) {
            prefs.edit().remove(name).apply();
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(name, value);
            editor.apply();
        }

        return true;
    }

    /**
     * Synchronized so that concurrent first writes open the file only once; the null check inside
     * turns repeat calls into no-ops.
     */
    public final synchronized void initPrefs(
            Context context) {
        if (prefs == null && context != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
        }
    }

    public final Context getContext() {
        // No context while the app instance is not initialized
        try {
            // This first call only probes: an IllegalStateException means no context is available,
            // so null is returned and the caller's put reports false.
            c_2.c();
        } catch (IllegalStateException e) {
            return null;
        }
        c_2 app = c_2.c();
        app.a();
        return app.a;
    }
}
