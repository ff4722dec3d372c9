/*
 * Holds a video Component's settings in final fields, set once by the only constructor. The class
 * has no behaviour, so code that receives it reads the fields directly.
 */
package player;

import android.content.Context;
import android.os.Handler;

import media.loader.PlayerHost;

/**
 * Renders the video of a source with the chosen decoders; events go to the host on the handler.
 */
public final class ExtractorMediaSource implements Component {
    public final Context context;
    public final MediaSource source;
    public final ExtractorsFactory decoderSelector;
    /**
     * Typed Object, so any value, null included, is accepted without a type check.
     */
    public final Object drmSessionManager;
    public final boolean playClearSamplesWithoutKeys;
    public final Handler handler;
    public final PlayerHost eventListener;

    public ExtractorMediaSource(Context context, MediaSource source, ExtractorsFactory decoderSelector, Object drmSessionManager, boolean playClearSamplesWithoutKeys, Handler handler, PlayerHost eventListener) {
        this.context = context;
        this.source = source;
        this.decoderSelector = decoderSelector;
        this.drmSessionManager = drmSessionManager;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        this.handler = handler;
        this.eventListener = eventListener;
    }
}
