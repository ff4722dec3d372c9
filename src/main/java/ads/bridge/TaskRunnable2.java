/*
 * Performs one of five jobs, picked by the type code given with the payload, and casts the payload
 * to that job's class. Type 0 hands a task that is not cancelled to its dispatcher, 1 runs a
 * Worker, 2 uploads a feature usage report when one is due, 3 turns a stored install referrer into
 * a campaign event, and any other code logs that an intent took too long and finishes its timeout
 * task. A payload that does not match its code fails its cast with ClassCastException.
 */
package ads.bridge;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import measurement.EventContext;
import measurement.ReferrerHandler;
import messaging.IntentHandler;

public final class TaskRunnable2 implements Runnable {
    /**
     * Any value other than 0 to 3, negatives included, falls to the intent timeout branch.
     */
    public final int type;
    public final Object payload;

    public TaskRunnable2(Object payload, int i) {
        this.type = i;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Task task = (Task) payload;
                // A cancelled task is dropped without notice; a task that is not cancelled must
                // carry a dispatcher, or requireNonNull throws.
                if (!task.cancelled) {
                    Dispatcher dispatcher = task.dispatcher;
                    Objects.requireNonNull(dispatcher);
                    dispatcher.dispatch(task);
                    return;
                }
                return;
            case 1:
                ((Worker) payload).execute();
                return;
            case 2:
                featureusage.FeatureUsageReporter fur = (featureusage.FeatureUsageReporter) this.payload;
                // Nothing is sent while no features have been recorded.
                if (!fur.currentFeatures.isEmpty()) {
                    // An unchanged feature set waits 172800000 ms (48 hours) before it is sent
                    // again, a changed set only 86400000 ms (24 hours).
                    long interval = fur.reportedFeatures.equals(fur.currentFeatures) ? 172800000 : 86400000;
                    long currentTimeMillis = System.currentTimeMillis();
                    // A lastReportTime of 0 lets the first report go out at once; e.g. a changed
                    // set last sent 25 hours ago gives 90000000 >= 86400000, so it is sent.
                    if (fur.lastReportTime == 0 || currentTimeMillis - fur.lastReportTime >= interval) {
                        featureusage.FeatureUsageReporter.LOGGER.log("Upload the feature usage report.");
                        featureusage.MessageBuilder hBuilder = featureusage.UsageMessage.newBuilder();
                        String reporterId = featureusage.FeatureUsageReporter.REPORTER_ID;
                        // The same check guards every setter below: a builder already marked built
                        // goes through copyOnWrite and is reset before its instance is changed.
                        if (hBuilder.built) {
                            hBuilder.copyOnWrite();
                            hBuilder.built = false;
                        }
                        featureusage.UsageMessage.setReporterId((featureusage.UsageMessage) hBuilder.instance, reporterId);
                        String appId = fur.appId;
                        if (hBuilder.built) {
                            hBuilder.copyOnWrite();
                            hBuilder.built = false;
                        }
                        featureusage.UsageMessage.setAppId((featureusage.UsageMessage) hBuilder.instance, appId);
                        featureusage.UsageMessage usage = (featureusage.UsageMessage) hBuilder.build();
                        // The feature list message gets a copy of the current set rather than the
                        // live set.
                        ArrayList features = new ArrayList();
                        features.addAll(fur.currentFeatures);
                        featureusage.MessageBuilder hBuilder2 = featureusage.FeatureList.newBuilder();
                        if (hBuilder2.built) {
                            hBuilder2.copyOnWrite();
                            hBuilder2.built = false;
                        }
                        featureusage.FeatureList.setFeatures((featureusage.FeatureList) hBuilder2.instance, features);
                        if (hBuilder2.built) {
                            hBuilder2.copyOnWrite();
                            hBuilder2.built = false;
                        }
                        featureusage.FeatureList.setUsage((featureusage.FeatureList) hBuilder2.instance, usage);
                        // The usage message with the reporter and app ids sits inside the feature
                        // list, which the report message wraps in turn.
                        featureusage.FeatureList featureList = (featureusage.FeatureList) hBuilder2.build();
                        featureusage.MessageBuilder hBuilder3 = featureusage.ReportMessage.newBuilder();
                        if (hBuilder3.built) {
                            hBuilder3.copyOnWrite();
                            hBuilder3.built = false;
                        }
                        featureusage.ReportMessage.setFeatureList((featureusage.ReportMessage) hBuilder3.instance, featureList);
                        featureusage.ReportMessage report = (featureusage.ReportMessage) hBuilder3.build();
                        fur.reportSender.send(report, 243);
                        SharedPreferences.Editor editor = fur.preferences.edit();
                        // The reported set is replaced, and timestamps are moved, only when the
                        // features changed since the last report.
                        if (!fur.reportedFeatures.equals(fur.currentFeatures)) {
                            fur.reportedFeatures.clear();
                            fur.reportedFeatures.addAll(fur.currentFeatures);
                            Iterator it = fur.reportedFeatures.iterator();
                            while (it.hasNext()) {
                                featureusage.Feature feature = (featureusage.Feature) it.next();
                                String num = Integer.toString(feature.value);
                                String usageKey = fur.usageTimestampKey(num);
                                String reportedKey = featureusage.FeatureUsageReporter.concat("feature_usage_timestamp_reported_feature_", num);
                                // When the keys differ, the usage timestamp is removed and, if
                                // non-zero, stored again under the reported key; a missing entry
                                // reads as 0 and is only removed.
                                if (!TextUtils.equals(usageKey, reportedKey)) {
                                    long timestamp = fur.preferences.getLong(usageKey, 0);
                                    editor.remove(usageKey);
                                    if (timestamp != 0) {
                                        editor.putLong(reportedKey, timestamp);
                                    }
                                }
                            }
                        }
                        // The report time is kept in memory and added to the same editor as the
                        // key moves, and apply writes them all in the background.
                        fur.lastReportTime = currentTimeMillis;
                        editor.putLong("feature_usage_last_report_time", currentTimeMillis).apply();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ReferrerHandler handler = ((EventContext) this.payload).referrerHandler;
                // checkOnThread is called before any referrer preference is read or written.
                handler.service.scheduler().checkOnThread();
                if (handler.isEnabled()) {
                    // An expired cache drops the stored referrer and logs a _cmpx event with
                    // source and medium "(not set)" and _cc set to 1.
                    if (handler.isCacheExpired()) {
                        handler.service.preferences().referrer.set((String) null);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1);
                        handler.service.events().logEvent("auto", "_cmpx", bundle);
                    } else {
                        String referrer = handler.service.preferences().referrer.get();
                        // An empty or missing referrer only logs a verbose message; the referrer
                        // entry is still cleared below.
                        if (TextUtils.isEmpty(referrer)) {
                            handler.service.logger().verbose.log("Cache still valid but referrer not found");
                        } else {
                            // Rounds the stored referrer time down to a whole hour and steps back
                            // one hour; e.g. 7250000 ms gives (2 - 1) * 3600000 = 3600000.
                            long campaignTime = ((handler.service.preferences().referrerTime.get() / 3600000) - 1) * 3600000;
                            Uri uri = Uri.parse(referrer);
                            Bundle queryBundle = new Bundle();
                            // The URI path becomes the event origin and each query parameter a
                            // string entry; for a repeated name getQueryParameter keeps only the
                            // first value.
                            Pair pair = new Pair(uri.getPath(), queryBundle);
                            for (String paramName : uri.getQueryParameterNames()) {
                                queryBundle.putString(paramName, uri.getQueryParameter(paramName));
                            }
                            ((Bundle) pair.second).putLong("_cc", campaignTime);
                            handler.service.events().logEvent((String) pair.first, "_cmp", (Bundle) pair.second);
                        }
                        handler.service.preferences().referrer.set((String) null);
                    }
                    // Every enabled run ends by resetting the referrer time to 0, after the
                    // referrer string was cleared on each path.
                    handler.service.preferences().referrerTime.set(0);
                    return;
                }
                return;
            default:
                IntentHandler.IntentTimeoutTask timeoutTask = (IntentHandler.IntentTimeoutTask) this.payload;
                String action = timeoutTask.intent.getAction();
                // 61 is exactly the length of the fixed text, and String.valueOf counts a null
                // action as the four characters of "null".
                StringBuilder sb = new StringBuilder(String.valueOf(action).length() + 61);
                sb.append("Service took too long to process intent: ");
                sb.append(action);
                sb.append(" App may get closed.");
                Log.w("FirebaseMessaging", sb.toString());
                // finish is called only after the warning is logged.
                timeoutTask.finish();
                return;
        }
    }
}
