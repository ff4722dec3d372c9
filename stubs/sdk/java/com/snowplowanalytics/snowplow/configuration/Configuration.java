// Stand-in for the Snowplow Android tracker (v2+) Configuration: what Snowplow.createTracker
// takes after the network configuration.
package com.snowplowanalytics.snowplow.configuration;

public interface Configuration {
}
