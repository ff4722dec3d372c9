package chunk;

import android.content.Context;

/**
 * Chooses the tracks a chunk source loads: type 0 the main (video) tracks, 1 audio, 2 text.
 */
public final class ChunkFactory {
    public final Context context;
    public final int type;

    public ChunkFactory(Context context, int type) {
        this.context = context;
        this.type = type;
    }
}
