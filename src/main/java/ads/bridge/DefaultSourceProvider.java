package ads.bridge;

/**
 * Media source provider for progressive content, read with the given extractor options.
 */
public final class DefaultSourceProvider implements MediaSourceProvider {
    public final DataSourceProvider dataSourceFactory;
    public final SourceOptions options;

    public DefaultSourceProvider(DataSourceProvider dataSourceFactory, SourceOptions options) {
        this.dataSourceFactory = dataSourceFactory;
        this.options = options;
    }
}
