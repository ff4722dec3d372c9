// Stand-in for the IMA ads SDK's identifier info, read off the main thread: the device's Android id.
package ads.bridge;

import android.content.Context;
import android.provider.Settings;

import java.util.Objects;

public final class AdsEnvironment {
    public final String deviceId;

    public AdsEnvironment(Context context) {
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdsEnvironment && Objects.equals(deviceId, ((AdsEnvironment) o).deviceId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(deviceId);
    }

    @Override
    public String toString() {
        return "AdsEnvironment{deviceId=" + deviceId + "}";
    }
}
