package ads.bridge;

/**
 * Media source provider for playlist (HLS) content.
 */
public final class PlaylistSourceProvider implements MediaSourceProvider {
    public final DataSourceProvider dataSourceFactory;

    public PlaylistSourceProvider(DataSourceProvider dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
