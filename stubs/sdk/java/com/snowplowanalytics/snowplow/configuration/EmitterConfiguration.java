// Stand-in for the Snowplow Android tracker (v2+) EmitterConfiguration: the callback told how
// each send to the collector went.
package com.snowplowanalytics.snowplow.configuration;

import com.snowplowanalytics.snowplow.emitter.RequestCallback;

public class EmitterConfiguration implements Configuration {
    public RequestCallback requestCallback;

    public EmitterConfiguration requestCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }
}
