// Stand-in for the Cast SDK's device controller: the last device status it took in, and the listener told of changes.
package device;

import v4.AppMetadata;
import v4.DeviceApi;

public class DeviceController {
    public static final DeviceLogger LOG = new DeviceLogger("DeviceController");

    public AppMetadata appMetadata;
    public DeviceApi.Listener listener;
    public double volume;
    public boolean muted;
    public int activeInputState = -1;
    public int standbyState = -1;
    public Object statusExtras;
    public boolean firstDeviceStatusUpdate = true;
}
