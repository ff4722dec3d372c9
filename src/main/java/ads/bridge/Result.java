/*
 * Interface for a result that exposes a value together with its TrackInfo.
 */
package ads.bridge;

public interface Result {
	Object getValue();

	TrackInfo getTrackInfo();
}
