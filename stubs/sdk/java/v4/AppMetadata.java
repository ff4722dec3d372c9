// Stand-in for the Cast SDK's ApplicationMetadata: the receiver app running on a device.
package v4;

public class AppMetadata {
}
