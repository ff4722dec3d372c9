/*
 * Callback interface for player events: buffering progress, format and track changes, load
 * completion and loading state, playback state, position updates and error messages.
 */
package ads.bridge;

public interface PlayerEventListener {
   void onBufferProgress(int progress, long bufferedDuration, long remainingTime);

   void onDownstreamFormatChanged(DecoderStats track);

   void onError(String message);

   void onInputFormatChanged(Target2 format, TargetKey sampleKey);

   void onLoadCompleted(String trackId, long loadedData, long totalTime);

   void onLoadingChanged(boolean finished);

   void onPlaybackStateChanged(int state);

   void onPositionChanged(long position);

   void onTrackSelected(DecoderStats track);
}
