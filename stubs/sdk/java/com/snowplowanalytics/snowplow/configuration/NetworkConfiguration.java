// Stand-in for the Snowplow Android tracker (v2+) NetworkConfiguration: the collector endpoint
// the tracker posts its events to.
package com.snowplowanalytics.snowplow.configuration;

public class NetworkConfiguration implements Configuration {
    public final String endpoint;

    public NetworkConfiguration(String endpoint) {
        this.endpoint = endpoint;
    }
}
