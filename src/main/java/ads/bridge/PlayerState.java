package ads.bridge;

import android.os.Handler;

/**
 * Video renderer events of one player: the listener and the handler its events run on.
 */
public final class PlayerState {
    public final Handler handler;
    public final VideoRendererEventListener listener;

    public PlayerState(Handler handler, VideoRendererEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
