// Stand-in for the Cast SDK's logger: formats and writes debug lines under its tag.
package device;

import android.util.Log;

import java.util.Locale;

public final class DeviceLogger {
    private final String tag;

    public DeviceLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        Log.d(tag, String.format(Locale.ROOT, format, args));
    }
}
