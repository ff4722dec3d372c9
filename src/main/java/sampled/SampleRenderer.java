package sampled;

import android.os.Looper;

import chunk.ChunkSource;

import media.loader.PlayerHost;

import player.Component;

/**
 * Renders captions carried inside the main source's samples; output goes to the host on the looper.
 */
public final class SampleRenderer implements Component {
    public final ChunkSource source;
    public final PlayerHost output;
    public final Looper looper;

    public SampleRenderer(ChunkSource source, PlayerHost output, Looper looper) {
        this.source = source;
        this.output = output;
        this.looper = looper;
    }
}
