// Stand-in for the Snowplow Android tracker (v2+) RequestCallback: told how many events a send
// to the collector delivered and how many it failed to.
package com.snowplowanalytics.snowplow.emitter;

public interface RequestCallback {
    void onSuccess(int successCount);

    void onFailure(int successCount, int failureCount);
}
