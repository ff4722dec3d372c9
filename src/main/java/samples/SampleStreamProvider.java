package samples;

import android.os.Looper;

import chunk.ChunkSource;

import errors.ErrorPolicy;

import media.loader.PlayerHost;

import player.Component;

/**
 * Hands the metadata samples of a source, read with the given parser, to the host on the looper.
 */
public final class SampleStreamProvider implements Component {
    public final ChunkSource source;
    public final ErrorPolicy parser;
    public final PlayerHost output;
    public final Looper looper;

    public SampleStreamProvider(ChunkSource source, ErrorPolicy parser, PlayerHost output, Looper looper) {
        this.source = source;
        this.parser = parser;
        this.output = output;
        this.looper = looper;
    }
}
