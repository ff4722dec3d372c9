// Stand-in for the Snowplow Android tracker (v2+) SubjectConfiguration: the user id sent with
// every event.
package com.snowplowanalytics.snowplow.configuration;

public class SubjectConfiguration implements Configuration {
    public String userId;

    public SubjectConfiguration userId(String userId) {
        this.userId = userId;
        return this;
    }
}
