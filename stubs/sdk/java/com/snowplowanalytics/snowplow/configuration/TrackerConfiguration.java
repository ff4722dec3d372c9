// Stand-in for the Snowplow Android tracker (v2+) TrackerConfiguration: the app id sent with
// every event and which contexts and autotracking the tracker is asked for.
package com.snowplowanalytics.snowplow.configuration;

/**
 * None of the context and autotracking flags is read anywhere in this stub, so no session,
 * platform or application context and no lifecycle or install events are sent, as the real tracker
 * would.
 */
public class TrackerConfiguration implements Configuration {
    public final String appId;
    public boolean sessionContext;
    public boolean geoLocationContext;
    public boolean platformContext;
    public boolean applicationContext;
    public boolean lifecycleAutotracking;
    public boolean installAutotracking;

    public TrackerConfiguration(String appId) {
        this.appId = appId;
    }

    public TrackerConfiguration sessionContext(boolean sessionContext) {
        this.sessionContext = sessionContext;
        return this;
    }

    public TrackerConfiguration geoLocationContext(boolean geoLocationContext) {
        this.geoLocationContext = geoLocationContext;
        return this;
    }

    public TrackerConfiguration platformContext(boolean platformContext) {
        this.platformContext = platformContext;
        return this;
    }

    public TrackerConfiguration applicationContext(boolean applicationContext) {
        this.applicationContext = applicationContext;
        return this;
    }

    public TrackerConfiguration lifecycleAutotracking(boolean lifecycleAutotracking) {
        this.lifecycleAutotracking = lifecycleAutotracking;
        return this;
    }

    public TrackerConfiguration installAutotracking(boolean installAutotracking) {
        this.installAutotracking = installAutotracking;
        return this;
    }
}
