/*
 * Mutable Result whose getters return the public value and trackInfo fields as last assigned, null
 * until set.
 */
package ads.bridge;

public final class ResultHolder implements Result {
	public Object value;
	public TrackInfo trackInfo;

	@Override
	public final Object getValue() {
		return this.value;
	}

	@Override
	public final TrackInfo getTrackInfo() {
		return this.trackInfo;
	}
}
