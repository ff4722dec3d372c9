/*
 * Holds an event uploader and a set of coroutine dispatchers as one immutable pair. The
 * constructor rejects null for either argument, so code that reads the two public final fields
 * needs no null checks.
 */
package analytics.batch;

import kotlin.jvm.internal.Intrinsics;

import app.util2.CoroutineDispatchers;

import app.analytics.upload.EventUploader;

public final class AnalyticsDependencies {
    public final EventUploader analyticsDataSource;
    public final CoroutineDispatchers coroutineDispatchers;

    public AnalyticsDependencies(EventUploader analyticsDataSource, CoroutineDispatchers coroutineDispatchers) {
        Intrinsics.checkNotNullParameter(analyticsDataSource, "analyticsDataSource");
        Intrinsics.checkNotNullParameter(coroutineDispatchers, "coroutineDispatchers");
        this.analyticsDataSource = analyticsDataSource;
        this.coroutineDispatchers = coroutineDispatchers;
    }
}
