package analytics.batch;

import og.d0_2;

import app.util2.CoroutineDispatchers;

import app.analytics.upload.EventUploader;

/**
 * Holds the uploader and dispatchers for analytics batching. Both arguments go through d0_2.h
 * before being stored.
 */
public final class AnalyticsDependencies {
    public final EventUploader analyticsDataSource;
    public final CoroutineDispatchers coroutineDispatchers;

    public AnalyticsDependencies(EventUploader analyticsDataSource, CoroutineDispatchers coroutineDispatchers) {
        d0_2.h(analyticsDataSource, "analyticsDataSource");
        d0_2.h(coroutineDispatchers, "coroutineDispatchers");
        this.analyticsDataSource = analyticsDataSource;
        this.coroutineDispatchers = coroutineDispatchers;
    }
}
