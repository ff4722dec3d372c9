/*
 * Samples the display's vsync time on its own handler thread, so other threads can read the latest
 * frame time from sampledVsyncTimeNs. The constructor queues message 0 to obtain the Choreographer
 * on that thread. Messages 1 and 2 count observers up and down: the first observer starts frame
 * callbacks, and the last one stops them and resets the sample. All messages run in order on one
 * looper, so the Choreographer is set before any add or remove is handled.
 */
package ads.bridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;

public final class FrameReleaseChoreographer implements Choreographer.FrameCallback, Handler.Callback {
    public Choreographer choreographer;
    public int observerCount;
    public static final FrameReleaseChoreographer INSTANCE = new FrameReleaseChoreographer();
    /**
     * Volatile because it is written on the handler thread and read on others; this value is what
     * the field holds whenever no sample exists.
     */
    public volatile long sampledVsyncTimeNs = -9223372036854775807L;
    public final Handler handler;

    public FrameReleaseChoreographer() {
        HandlerThread handlerThread = new HandlerThread("ExoPlayer:FrameReleaseChoreographer");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        int apiLevel = PlatformUtil.apiLevel;
        Handler handler = new Handler(looper, this);
        this.handler = handler;
        handler.sendEmptyMessage(0);
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        this.sampledVsyncTimeNs = frameTimeNanos;
        // Reposting with a 500 ms delay refreshes the sample about twice a second instead of every
        // frame. The loop keeps running until message 2 removes the callback.
        this.choreographer.postFrameCallbackDelayed(this, 500L);
    }

    // 0: obtain the choreographer, 1: add an observer, 2: remove an observer
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int what = message.what;
        if (what == 0) {
            this.choreographer = Choreographer.getInstance();
        } else if (what == 1) {
            int count = this.observerCount + 1;
            this.observerCount = count;
            if (count == 1) {
                this.choreographer.postFrameCallback(this);
            }
        } else {
            // Unknown codes return false, so the Handler falls back to its own message handling.
            if (what != 2) {
                return false;
            }
            int count = this.observerCount - 1;
            this.observerCount = count;
            if (count == 0) {
                this.choreographer.removeFrameCallback(this);
                this.sampledVsyncTimeNs = -9223372036854775807L;
            }
        }
        return true;
    }
}
