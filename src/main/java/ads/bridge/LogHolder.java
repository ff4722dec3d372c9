/*
 * Requests a class-named java.util.logging Logger when the class loads and exposes a zero
 * constant.
 */
package ads.bridge;

import java.util.logging.Logger;

public final class LogHolder {
    public static final int DEFAULT = 0;

    static {
        Logger.getLogger(LogHolder.class.getName());
    }
}
