/*
 * Writes debug, info, warn and error messages to the Android log under one fixed tag, but only
 * while enabled is true, and enabled starts false. getInstance creates one shared instance lazily,
 * using double-checked locking on the volatile field. Construction also creates the shared
 * SponsorBinder instance under its class lock if none exists yet. The formatted variants call
 * String.format with Locale.ENGLISH, so numbers render the same whatever the device locale.
 */
package perf.logging;

import android.util.Log;

import java.util.Locale;

/** Android Logger for logging */
public final class PerfLogger {
  private static final String TAG = "FirebasePerformance";

  public static volatile PerfLogger instance;

  public final SponsorBinder logger;
  public boolean enabled = false;

  public PerfLogger() {
    SponsorBinder wrapper;
    synchronized (SponsorBinder.class) {
      if (SponsorBinder.instance == null) {
        SponsorBinder.instance = new SponsorBinder();
      }
      wrapper = SponsorBinder.instance;
    }
    logger = wrapper;
  }

  public static PerfLogger getInstance() {
    if (instance == null) {
      synchronized (PerfLogger.class) {
        if (instance == null) {
          instance = new PerfLogger();
        }
      }
    }
    return instance;
  }

  public final void debug(String message) {
    // While disabled nothing is logged, and in the formatted variants the format string is never
    // evaluated, so bad format arguments only fail once logging is on.
    if (enabled) {
      Log.d(TAG, message);
    }
  }

  public final void info(String message) {
    if (enabled) {
      Log.i(TAG, message);
    }
  }

  public final void warn(String message) {
    if (enabled) {
      Log.w(TAG, message);
    }
  }

  public final void debugFormatted(String message, Object... obj) {
    if (enabled) {
      String formatMessage = String.format(Locale.ENGLISH, message, obj);
      Log.d(TAG, formatMessage);
    }
  }

  public final void infoFormatted(String message, Object... obj) {
    if (enabled) {
      String formatMessage = String.format(Locale.ENGLISH, message, obj);
      Log.i(TAG, formatMessage);
    }
  }

  public final void warnFormatted(String message, Object... obj) {
    if (enabled) {
      String formatMessage = String.format(Locale.ENGLISH, message, obj);
      Log.w(TAG, formatMessage);
    }
  }

  public final void errorFormatted(String message, Object... obj) {
    if (enabled) {
      String formatMessage = String.format(Locale.ENGLISH, message, obj);
      Log.e(TAG, formatMessage);
    }
  }
}
