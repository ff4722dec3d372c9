package chunk;

import android.os.Handler;

import media.loader.PlayerHost;

import player.BufferPool;
import player.MediaSource;

/**
 * A sample source fed by chunks, buffering up to bufferSize bytes from the shared pool; its
 * events go to the host on the handler, tagged with eventSourceId.
 */
public final class ChunkSource implements MediaSource {
    public final ChunkSourceFactory chunkSource;
    public final BufferPool loadControl;
    public final int bufferSize;
    public final Handler handler;
    public final PlayerHost eventListener;
    public final int eventSourceId;

    public ChunkSource(ChunkSourceFactory chunkSource, BufferPool loadControl, int bufferSize, Handler handler, PlayerHost eventListener, int eventSourceId) {
        this.chunkSource = chunkSource;
        this.loadControl = loadControl;
        this.bufferSize = bufferSize;
        this.handler = handler;
        this.eventListener = eventListener;
        this.eventSourceId = eventSourceId;
    }
}
