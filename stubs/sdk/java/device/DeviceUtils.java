// Stand-in for the Cast SDK's utilities: null-safe equality.
package device;

import java.util.Objects;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
