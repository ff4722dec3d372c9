/*
 * Fixed identifiers for the background trace event count setting: an SDK-side name and a
 * remote-config key, returned as constants.
 */
package app.perf.config;

import perf.flags.SessionConfigBase;

public final class TraceEventCountBackgroundConfig extends SessionConfigBase{

    public static TraceEventCountBackgroundConfig instance;

    @Override
    public final String getSdkName() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }

    @Override
    public final String getRemoteConfigKey() {
        return "fpr_rl_trace_event_count_bg";
    }
}
