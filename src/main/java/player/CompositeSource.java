/*
 * Holds the inputs for an audio Component in final fields and does nothing else. Each public
 * constructor turns its arguments into one shape and passes them to the private constructor.
 */
package player;

import android.os.Handler;

import bandwidth.BandwidthMeter;

import media.loader.PlayerHost;

/**
 * Renders the audio of one or more sources for an output with the given capabilities; events go
 * to the host on the handler.
 */
public final class CompositeSource implements Component {
    public final MediaSource[] sources;
    public final ExtractorsFactory decoderSelector;
    public final Object drmSessionManager;
    public final Handler handler;
    public final PlayerHost eventListener;
    public final BandwidthMeter audioCapabilities;

    public CompositeSource(MediaSource[] sources, Handler handler, PlayerHost eventListener, BandwidthMeter audioCapabilities) {
        // Takes the default decoder selector and no DRM session manager.
        this(sources, ExtractorsFactory.DEFAULT, null, handler, eventListener, audioCapabilities);
    }

    public CompositeSource(MediaSource source, ExtractorsFactory decoderSelector, Object drmSessionManager, Handler handler, PlayerHost eventListener, BandwidthMeter audioCapabilities) {
        // Wraps the single source in a one-element array, so sources is an array in every case.
        this(new MediaSource[]{source}, decoderSelector, drmSessionManager, handler, eventListener, audioCapabilities);
    }

    /**
     * Every public constructor ends here, so the fields are set once. The array reference is
     * stored as given, not copied.
     */
    private CompositeSource(MediaSource[] sources, ExtractorsFactory decoderSelector, Object drmSessionManager, Handler handler, PlayerHost eventListener, BandwidthMeter audioCapabilities) {
        this.sources = sources;
        this.decoderSelector = decoderSelector;
        this.drmSessionManager = drmSessionManager;
        this.handler = handler;
        this.eventListener = eventListener;
        this.audioCapabilities = audioCapabilities;
    }
}
