/*
 * Fixed identifiers for the session sampling rate setting: an SDK-side name, a remote-config key
 * and, unlike the other three config classes here, a sampling-percentage key, each returned as a
 * constant string.
 */
package app.perf.config;

import perf.flags.SessionConfigBase;

public final class SessionSamplingRateConfig extends SessionConfigBase{

    public static SessionSamplingRateConfig instance;

    @Override
    public final String getSdkName() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public final String getSamplingPercentageKey() {
        return "sessions_sampling_percentage";
    }

    @Override
    public final String getRemoteConfigKey()
    {
        return "fpr_vc_session_sampling_rate";
    }
}
