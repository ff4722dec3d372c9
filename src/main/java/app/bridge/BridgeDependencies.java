package app.bridge;

import analytics.batch.AnalyticsDependencies;

import bridge.repository.BridgeService;

import og.d0_2;

import app.util2.CoroutineDispatchers;

/**
 * Groups the bridge data source, the analytics dependencies and the dispatchers.
 */
public final class BridgeDependencies {
    public final BridgeService dataSource;
    public final CoroutineDispatchers dispatchers;
    public final AnalyticsDependencies webBridge;

    public BridgeDependencies(BridgeService bridgeDataSource, AnalyticsDependencies webBridge, CoroutineDispatchers dispatchers) {
        d0_2.h(bridgeDataSource, "bridgeDataSource");

        d0_2.h(dispatchers, "dispatchers");
        dataSource = bridgeDataSource;
        // webBridge is stored without the d0_2.h call that the other two arguments get.
        this.webBridge = webBridge;
        this.dispatchers = dispatchers;
    }
}
