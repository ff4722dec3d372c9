// Stand-in for the Cast SDK's device status: one status report of the receiver device.
package device;

import v4.AppMetadata;

public class DeviceStatus {
    public AppMetadata appMetadata;
    public double volume;
    public boolean muted;
    public double volumeStep;
    public int activeInputState;
    public int standbyState;
    public Object statusExtras;
}
