// Stand-in for Play services measurement's event API and its runtime (obfuscated in the SDK, not
// served): the stored settings, logger, value checks, flags and the service the defaults go to.
package measurement;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventContext {
    public final Host host;
    public final ErrorReceiver errorReceiver;
    public final ReferrerHandler referrerHandler;

    public EventContext(Host host, ErrorReceiver errorReceiver, ReferrerHandler referrerHandler) {
        this.host = host;
        this.errorReceiver = errorReceiver;
        this.referrerHandler = referrerHandler;
    }

    /** Takes error events ("_err" with the error code under "_err"). */
    public interface ErrorReceiver {
        void onEvent(String id, String name, Bundle params);
    }

    /** Where the merged default event parameters go. */
    public interface Dispatcher {
        void updateDefaultParams(Bundle params);
    }

    public static final class Host {
        public final Config config = new Config();
        private final Prefs prefs = new Prefs();
        private final Logger logger = new Logger();
        private final Utils utils = new Utils();
        private final Dispatcher dispatcher;

        public Host(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public Prefs prefs() {
            return prefs;
        }

        public Logger logger() {
            return logger;
        }

        public Utils utils() {
            return utils;
        }

        public Dispatcher dispatcher() {
            return dispatcher;
        }
    }

    /** Stored measurement settings. */
    public static final class Prefs {
        public final BundleSetting defaultEventParams = new BundleSetting();
        public final StringSetting referrer = new StringSetting();
        public final LongSetting referrerTime = new LongSetting();
    }

    /** get() gives a copy, so a caller changes the stored value only through set(). */
    public static final class BundleSetting {
        private Bundle value = new Bundle();

        public synchronized Bundle get() {
            return new Bundle(value);
        }

        public synchronized void set(Bundle value) {
            this.value = value == null ? new Bundle() : new Bundle(value);
        }
    }

    public static final class StringSetting {
        private volatile String value;

        public String get() {
            return value;
        }

        public void set(String value) {
            this.value = value;
        }
    }

    public static final class LongSetting {
        private volatile long value;

        public long get() {
            return value;
        }

        public void set(long value) {
            this.value = value;
        }
    }

    public static final class Logger {
        public final Level warn = new Level(Log.WARN);
        public final Level verbose = new Level(Log.VERBOSE);
    }

    /** One log level; messages with values read "message: value, value". */
    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithValue(String message, Object value) {
            log(message + ": " + value);
        }

        public void logWithValues(String message, Object first, Object second) {
            log(message + ": " + first + ", " + second);
        }
    }

    public static final class Utils {
        /** A string longer than maxLength is refused (logged); other values pass. */
        public boolean isValidValue(String kind, String name, int maxLength, Object value) {
            if (value instanceof String && ((String) value).length() > maxLength) {
                Log.w("FA", "Value is too long; discarded. Value kind, name, value length: " + kind + ", " + name + ", "
                        + ((String) value).length());
                return false;
            }
            return true;
        }

        public void putParam(Bundle bundle, String key, Object value) {
            if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            }
        }

        /** Array, list and bundle values are errors worth reporting; other types are only logged. */
        public boolean shouldReportValue(Object value) {
            return value instanceof Parcelable[] || value instanceof ArrayList || value instanceof Bundle;
        }

        /** Sends an "_err" event with the code (and the offending parameter and length where given). */
        public void reportError(ErrorReceiver receiver, String id, int code, String paramName, String paramValue,
                int length, boolean toReceiver) {
            Bundle bundle = new Bundle();
            bundle.putLong("_err", code);
            if (paramName != null && paramValue != null) {
                bundle.putString(paramName, paramValue);
            }
            if (length != 0) {
                bundle.putLong("_el", length);
            }
            if (toReceiver && receiver != null) {
                receiver.onEvent(id, "_err", bundle);
            } else {
                Log.w("FA", "Measurement error " + code + " " + bundle);
            }
        }
    }

    public static final class Config {
        public int maxEventParams = 25;
        public final Map<Flag<?>, Boolean> flags = new ConcurrentHashMap<>();

        public int maxEventParams() {
            return maxEventParams;
        }

        /** A flag not set is off. */
        public boolean getFlag(String appId, Flag<Boolean> flag) {
            return Boolean.TRUE.equals(flags.get(flag));
        }
    }
}
