/*
 * Fixed identifiers for the trace sampling rate setting: an SDK-side name and a remote-config key,
 * returned as constants.
 */
package app.perf.config;

import perf.flags.SessionConfigBase;

public final class TraceSamplingRateConfig extends SessionConfigBase{

    public static TraceSamplingRateConfig instance;

    @Override
    public final String getSdkName() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }

    @Override
    public final String getRemoteConfigKey() {
        return "fpr_vc_trace_sampling_rate";
    }
}
