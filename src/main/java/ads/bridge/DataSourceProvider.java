package ads.bridge;

/**
 * Makes the data sources a media source reads its bytes from.
 */
public interface DataSourceProvider {
}
