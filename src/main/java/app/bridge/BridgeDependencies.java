/*
 * Bundles a bridge data source, an analytics dependency held as webBridge and the coroutine
 * dispatchers in public final fields that the constructor sets once.
 */
package app.bridge;

import analytics.batch.AnalyticsDependencies;

import bridge.repository.BridgeService;

import kotlin.jvm.internal.Intrinsics;

import app.util2.CoroutineDispatchers;

public final class BridgeDependencies {
    public final BridgeService dataSource;
    public final CoroutineDispatchers dispatchers;
    public final AnalyticsDependencies webBridge;

    /**
     * A null bridgeDataSource or dispatchers fails in Intrinsics.checkNotNullParameter before any
     * field is assigned.
     */
    public BridgeDependencies(BridgeService bridgeDataSource, AnalyticsDependencies webBridge, CoroutineDispatchers dispatchers) {
        Intrinsics.checkNotNullParameter(bridgeDataSource, "bridgeDataSource");

        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        dataSource = bridgeDataSource;
        // webBridge is stored without the null check that the other two arguments get.
        this.webBridge = webBridge;
        this.dispatchers = dispatchers;
    }
}
