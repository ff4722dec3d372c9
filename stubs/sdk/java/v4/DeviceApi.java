// Stand-in for the Cast SDK's Cast API: the listener of device changes.
package v4;

public interface DeviceApi {
    interface Listener {
        void onAppMetadataChanged(AppMetadata appMetadata);

        void onVolumeChanged();

        void onActiveInputStateChanged(int activeInputState);

        void onStandbyStateChanged(int standbyState);
    }
}
