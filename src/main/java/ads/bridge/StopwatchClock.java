/*
 * Position clock. accumulatedMs holds the position as of the last reset. Once start has run, each
 * read adds the realtime elapsed since startedAtMs, scaled by the playback speed.
 */
package ads.bridge;

import android.os.SystemClock;

/**
 * Часы, отсчитывающие позицию от заданной точки с учетом скорости воспроизведения.
 */
public final class StopwatchClock implements PositionClock {

	public long accumulatedMs;
	public long startedAtMs;
	public boolean started;
	public TimeSource clock = TimeSources.DEFAULT;
	public PlaybackRate playbackParameters = PlaybackRate.DEFAULT;

	/** Запускает часы, если они еще не запущены. */
	public void start() {
		if (!started) {
			startedAtMs = SystemClock.elapsedRealtime();
			started = true;
		}
	}

	/** Устанавливает текущую позицию. */
	public void resetPosition(long positionMs) {
		accumulatedMs = positionMs;
		if (started) {
			startedAtMs = SystemClock.elapsedRealtime();
		}
	}

	@Override
	public long getPosition() {
		long positionMs = accumulatedMs;
		if (started) {
			long timeSinceStartMs = SystemClock.elapsedRealtime() - startedAtMs;
			// At speed 1 the elapsed time goes through TimeUtil.toMediaTime. Otherwise it is
			// multiplied by speedFactor, so 1000 ms at a factor of 2 adds 2000.
			if (playbackParameters.speed == 1f) {
				positionMs += TimeUtil.toMediaTime(timeSinceStartMs);
			} else {
				positionMs += playbackParameters.speedFactor * timeSinceStartMs;
			}
		}
		return positionMs;
	}

	@Override
	public PlaybackRate getPlaybackParameters() {
		return playbackParameters;
	}

	@Override
	public void setPlaybackParameters(PlaybackRate playbackParameters) {
		// The position reached at the old speed is saved and the start time reset before the speed
		// changes, so time already elapsed is not rescaled by the new speed.
		if (started) {
			resetPosition(getPosition());
		}
		this.playbackParameters = playbackParameters;
	}
}
