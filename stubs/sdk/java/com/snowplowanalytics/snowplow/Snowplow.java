// Stand-in for the Snowplow Android tracker (v2+) entry point: createTracker gathers the
// configurations into a TrackerController that sends to the network configuration's endpoint.
package com.snowplowanalytics.snowplow;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.configuration.EmitterConfiguration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.emitter.RequestCallback;

public class Snowplow {
    public static TrackerController createTracker(Context context, String namespace, NetworkConfiguration network, Configuration... configurations) {
        String appId = context.getPackageName();
        String userId = null;
        RequestCallback requestCallback = null;
        // Only tracker, subject and emitter configurations are read here; any other Configuration
        // type is ignored, while the real tracker applies each one it is given.
        for (Configuration configuration : configurations) {
            if (configuration instanceof TrackerConfiguration) {
                appId = ((TrackerConfiguration) configuration).appId;
            } else if (configuration instanceof SubjectConfiguration) {
                userId = ((SubjectConfiguration) configuration).userId;
            } else if (configuration instanceof EmitterConfiguration) {
                requestCallback = ((EmitterConfiguration) configuration).requestCallback;
            }
        }
        return new TrackerController(network.endpoint, namespace, appId, userId, requestCallback);
    }
}
