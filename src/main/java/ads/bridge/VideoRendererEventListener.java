/*
 * Callbacks for video renderer events: decoder initialization and release, enable and disable with
 * DecoderStats counters, input format changes, dropped and processed frames, the first frame
 * rendered to a Surface, and video size changes.
 */
package ads.bridge;

import android.view.Surface;

public interface VideoRendererEventListener {
  void onDroppedFrames(long droppedFrameCount, int currentPositionMs);

  void onVideoDecoderInitialized(String decoderName, long currentPositionMs, long initializationDurationMs);

  void onVideoEnabled(DecoderStats decoderCounters);

  void onVideoFrameProcessed(int numProcessedFrames, long currentPositionMs);

  void onRenderedFirstFrame(Surface surface);

  void onVideoInputFormatChanged(Target2 format, TargetKey decoderReuseEvaluation);

  void onVideoDecoderReleased(String decoderName);
  void onVideoDisabled(DecoderStats decoderCounters);

  void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}
