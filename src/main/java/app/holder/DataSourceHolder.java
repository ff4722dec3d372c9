/*
 * Wraps a single data source in a holder whose reference cannot be reassigned.
 */
package app.holder;

import ads.bridge.DataSource;

public final class DataSourceHolder {

    public final DataSource source;

    public DataSourceHolder(DataSource dataSource) {
        super();
        this.source = dataSource;
    }
}
