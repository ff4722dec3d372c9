/*
 * Builds a table of media source providers keyed by content type, all sharing one data source
 * factory. Keys 0 to 2 are filled reflectively through a constructor that takes a
 * DataSourceProvider. A class that cannot be found, built or cast simply leaves its key absent,
 * while key 3 is always present. contentTypes then lists the keys that made it in.
 */
package ads.bridge;

import android.util.SparseArray;

public final class MediaSourceFactories implements MediaSourceProvider {
    public final SparseArray<MediaSourceProvider> factories;
    public final int[] contentTypes;

    public MediaSourceFactories(DataSourceProvider dataSourceFactory, SourceOptions options) {
        SparseArray<MediaSourceProvider> sparseArray = new SparseArray<>();
        this.factories = sparseArray;
        // optional modules are created reflectively; missing ones are skipped
        try {
            sparseArray.put(0, (MediaSourceProvider) SegmentSourceProvider.class.asSubclass(MediaSourceProvider.class).getConstructor(new Class[]{DataSourceProvider.class}).newInstance(new Object[]{dataSourceFactory}));
        } catch (Exception ignored) {
        }
        try {
            sparseArray.put(1, (MediaSourceProvider) Class.forName("com.google.ads.interactivemedia.v3.exoplayer2.source.smoothstreaming.SsMediaSource$Factory").asSubclass(MediaSourceProvider.class).getConstructor(new Class[]{DataSourceProvider.class}).newInstance(new Object[]{dataSourceFactory}));
        } catch (Exception ignored) {
        }
        try {
            sparseArray.put(2, (MediaSourceProvider) PlaylistSourceProvider.class.asSubclass(MediaSourceProvider.class).getConstructor(new Class[]{DataSourceProvider.class}).newInstance(new Object[]{dataSourceFactory}));
        } catch (Exception ignored) {
        }
        sparseArray.put(3, new DefaultSourceProvider(dataSourceFactory, options));
        int[] types = new int[sparseArray.size()];
        this.contentTypes = types;
        // SparseArray keeps its keys sorted, so contentTypes is ascending; with key 1 missing it
        // becomes {0, 2, 3}.
        for (int i = 0; i < sparseArray.size(); i++) {
            types[i] = sparseArray.keyAt(i);
        }
    }
}
