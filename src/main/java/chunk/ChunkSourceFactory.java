package chunk;

import network.HttpFactory;
import network.SessionHolder;

import tracks.TrackFilter;

/**
 * Where a chunk source takes its chunks from: the manifest, the data source, the track choice, the
 * bandwidth meter and the timestamp adjusters shared by all sources of one player.
 */
public final class ChunkSourceFactory {
    public final boolean isMaster;
    public final HttpFactory dataSource;
    public final Manifest manifest;
    public final ChunkFactory trackSelector;
    public final SessionHolder bandwidthMeter;
    public final TrackFilter timestampAdjusters;

    public ChunkSourceFactory(boolean isMaster, HttpFactory dataSource, Manifest manifest, ChunkFactory trackSelector, SessionHolder bandwidthMeter, TrackFilter timestampAdjusters) {
        this.isMaster = isMaster;
        this.dataSource = dataSource;
        this.manifest = manifest;
        this.trackSelector = trackSelector;
        this.bandwidthMeter = bandwidthMeter;
        this.timestampAdjusters = timestampAdjusters;
    }
}
