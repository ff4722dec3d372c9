package chunked;

import android.os.Looper;

import chunk.ChunkSource;

import media.loader.PlayerHost;

import player.Component;

/**
 * Renders the text tracks of a chunk source; output goes to the host on the looper.
 */
public final class ChunkRenderer implements Component {
    public final ChunkSource source;
    public final PlayerHost output;
    public final Looper looper;

    public ChunkRenderer(ChunkSource source, PlayerHost output, Looper looper) {
        this.source = source;
        this.output = output;
        this.looper = looper;
    }
}
