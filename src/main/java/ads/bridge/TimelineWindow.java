/*
 * Mutable record for one window of a media timeline: its uid, media item and manifest, wall-clock
 * start times, seekable, dynamic, live and placeholder flags, duration and default position in
 * microseconds, and the range of periods it spans. equals and hashCode cover the same fields, so
 * windows that are equal also hash alike. A static block builds the default media entry that every
 * new window starts with.
 */
package ads.bridge;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class TimelineWindow {
	/**
	 * Default uid; a new window's uid is this object until it is assigned.
	 */
	public static final Object PLACEHOLDER_TAG = new Object();
	public static final MediaEntry EMPTY_TIMELINE;
	public Object manifest;
	public long elapsedRealtimeEpochOffsetMs;
	public Object uid = PLACEHOLDER_TAG;
	public MediaEntry mediaItem = EMPTY_TIMELINE;
	public long presentationStartTimeMs;
	public long windowStartTimeMs;
	public boolean isSeekable;
	public boolean isDynamic;
	public boolean isLive;
	public boolean isPlaceholder;
	public long defaultPositionUs;
	public long durationUs;
	public int firstPeriodIndex;
	public int lastPeriodIndex;
	public long positionInFirstPeriodUs;

	/**
	 * Unit conversion is done by TimeConversion.usToMs.
	 */
	public final long getDurationMs() {
		return TimeConversion.usToMs(this.durationUs);
	}

	@Override
	public final boolean equals(Object o) {
		boolean result;
		if (this == o) {
			result = true;
		} else if (o != null && TimelineWindow.class.equals(o.getClass())) {
			TimelineWindow other = (TimelineWindow) o;
			if (PlayerUtil.areEqual(this.uid, other.uid) && PlayerUtil.areEqual(this.mediaItem, other.mediaItem) && PlayerUtil.areEqual(this.manifest, other.manifest) && this.presentationStartTimeMs == other.presentationStartTimeMs && this.windowStartTimeMs == other.windowStartTimeMs && this.elapsedRealtimeEpochOffsetMs == other.elapsedRealtimeEpochOffsetMs && this.isSeekable == other.isSeekable && this.isDynamic == other.isDynamic && this.isLive == other.isLive && this.isPlaceholder == other.isPlaceholder && this.durationUs == other.durationUs && this.defaultPositionUs == other.defaultPositionUs && this.firstPeriodIndex == other.firstPeriodIndex && this.lastPeriodIndex == other.lastPeriodIndex && this.positionInFirstPeriodUs == other.positionInFirstPeriodUs) {
				result = true;
			} else {
				result = false;
			}
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public final int hashCode() {
		// Seeds with 217, which is 7 * 31, then folds each field in with the multiply-by-31
		// pattern. uid and mediaItem are dereferenced directly, so both must be non-null here,
		// while a null manifest contributes 0.
		int uidHash = (this.uid.hashCode() + 217) * 31;
		int mediaItemHash = (this.mediaItem.hashCode() + uidHash) * 31;
		Object manifest = this.manifest;
		int manifestHash = manifest == null ? 0 : manifest.hashCode();
		long presentationStart = this.presentationStartTimeMs;
		long windowStart = this.windowStartTimeMs;
		long epochOffset = this.elapsedRealtimeEpochOffsetMs;
		int seekable = this.isSeekable ? 1 : 0;
		int dynamic = this.isDynamic ? 1 : 0;
		int live = this.isLive ? 1 : 0;
		int placeholder = this.isPlaceholder ? 1 : 0;
		long duration = this.durationUs;
		long defaultPosition = this.defaultPositionUs;
		int firstPeriod = this.firstPeriodIndex;
		int lastPeriod = this.lastPeriodIndex;
		long positionInFirstPeriod = this.positionInFirstPeriodUs;
		// Each long is folded to an int by XORing its high and low 32-bit halves, as Long.hashCode
		// does; for example 0x100000002 gives 1 ^ 2 = 3.
		return ((((((((((((mediaItemHash + manifestHash) * 31 + (int) (presentationStart ^ presentationStart >>> 32)) * 31
				+ (int) (windowStart >>> 32 ^ windowStart)) * 31 + (int) (epochOffset >>> 32 ^ epochOffset)) * 31 + seekable) * 31
				+ dynamic) * 31 + live) * 31 + placeholder) * 31 + (int) (duration >>> 32 ^ duration)) * 31
				+ (int) (defaultPosition ^ defaultPosition >>> 32)) * 31 + firstPeriod) * 31 + lastPeriod) * 31
				+ (int) (positionInFirstPeriod >>> 32 ^ positionInFirstPeriod);
	}

	static {
		Collections.emptyList();
		Collections.emptyMap();
		List emptyList = Collections.emptyList();
		List emptyList2 = Collections.emptyList();
		Uri uri = Uri.EMPTY;
		// Uri.EMPTY is a non-null constant, so location is always built here.
		MediaLocation location = uri != null ? new MediaLocation(uri, null, emptyList, emptyList2) : null;
		// -9223372036854775807 is Long.MIN_VALUE + 1 and -3.4028235E38F is -Float.MAX_VALUE,
		// filling the three long and two float settings of the default LiveConfig.
		EMPTY_TIMELINE = new MediaEntry("com.google.ads.interactivemedia.v3.exoplayer2.Timeline", new EmptyMarker(), location, new LiveConfig(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F), new MediaDetails());
	}
}
