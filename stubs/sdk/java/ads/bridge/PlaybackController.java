// Stand-in for the IMA ads SDK's OM-SDK device-volume observer: held by the media session holder (no member is used).
package ads.bridge;

public final class PlaybackController {
}
