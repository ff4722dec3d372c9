/*
 * Fixed identifiers for the foreground trace event count setting: an SDK-side name and a
 * remote-config key, returned as constants.
 */
package app.perf.config;

import perf.flags.SessionConfigBase;

public final class TraceEventCountForegroundConfig extends SessionConfigBase{

    public static TraceEventCountForegroundConfig instance;

    @Override
    public final String getSdkName() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }

    @Override
    public final String getRemoteConfigKey() {
        return "fpr_rl_trace_event_count_fg";
    }
}
