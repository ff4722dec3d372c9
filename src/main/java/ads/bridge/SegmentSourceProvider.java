package ads.bridge;

/**
 * Media source provider for segmented (DASH) content.
 */
public final class SegmentSourceProvider implements MediaSourceProvider {
    public final DataSourceProvider dataSourceFactory;

    public SegmentSourceProvider(DataSourceProvider dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
