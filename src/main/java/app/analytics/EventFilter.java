package app.analytics;

import java.util.Arrays;
import java.util.HashSet;

/** Events the analytics connector never passes on (internal, campaign and experiment events). */
public final class EventFilter {
    private EventFilter() {
    }

    public static final HashSet<String> excluded = new HashSet<>(Arrays.asList(
            "_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx",
            "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire"));
}
