// Stand-in for the Cast framework's FeatureUsageAnalytics state (obfuscated internals of
// play-services-cast-framework): the features seen and reported, when the last report went out, and
// where reports and timestamps go.
package featureusage;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class FeatureUsageReporter {
    public static final Logger LOGGER = new Logger();
    /** The reporting SDK's version. */
    public static final String REPORTER_ID = "21.2.0";

    public final Set<Feature> currentFeatures = new HashSet<>();
    public final Set<Feature> reportedFeatures = new HashSet<>();
    public final SharedPreferences preferences;
    public final ReportSender reportSender;
    public final String appId;
    public long lastReportTime;

    public FeatureUsageReporter(SharedPreferences preferences, ReportSender reportSender, String appId) {
        this.preferences = preferences;
        this.reportSender = reportSender;
        this.appId = appId;
        this.lastReportTime = preferences.getLong("feature_usage_last_report_time", 0);
    }

    /** Sends a report with its log event code. */
    public interface ReportSender {
        void send(ReportMessage report, int eventCode);
    }

    public static final class Logger {
        public void log(String message) {
            Log.d("FeatureUsageAnalytics", message);
        }
    }

    public static String concat(String prefix, String suffix) {
        return String.format("%s%s", prefix, suffix);
    }

    /** The key of a feature's timestamp: the reported one if stored, else the detected one. */
    public String usageTimestampKey(String feature) {
        String reported = concat("feature_usage_timestamp_reported_feature_", feature);
        if (preferences.contains(reported)) {
            return reported;
        }
        return concat("feature_usage_timestamp_detected_feature_", feature);
    }
}
