/*
 * Groups several unrelated helpers behind one class that acts as a stack trace trimmer, an event
 * callback and a component factory. The static methods wrap observables, map and test Resource
 * values, and keep a notification group's summary in step with its remaining children.
 * updateSummaryAfterChildRemoved is the entry point for summary upkeep: it calls
 * updateSummaryNotification, which calls findSummaryNotificationId before acting on a summary. The
 * instance methods gate logging under the "FirebaseCrashlytics" tag by level and forward events
 * and component creation.
 */
package material.shape;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import ads.Callback;
import ads.Listener;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.cysanix.network2.core.resource.Resource;
import com.google.android.material.shape.ShapePath;
import com.onesignal.OSNotificationRestoreWorkManager;
import com.onesignal.b3_2;
import com.onesignal.o3_2;
import com.onesignal.o_2;
import com.onesignal.p3_2;
import com.onesignal.v1_2;

import components.Container;
import components.InstanceFactory;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import observables.TransformedObservable;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.resource.rx.ResourceTimeoutFunction;

import schedulers.DefaultSchedulers;

import symbols.Token;

import trimming.StackTraceTrimmer;

import uk.co.tallevel.fli.birmingham.R;

public class NotificationHelper implements StackTraceTrimmer, Callback, InstanceFactory {
    /**
     * Seven separate shared instances; the class holds no instance fields, so they differ only by
     * identity.
     */
    public static final NotificationHelper defaultInstance = new NotificationHelper();
    public static final NotificationHelper secondaryInstance = new NotificationHelper();
    public static final NotificationHelper tertiaryInstance = new NotificationHelper();
    public static final NotificationHelper quaternaryInstance = new NotificationHelper();
    public static final NotificationHelper quinaryInstance = new NotificationHelper();
    public static final NotificationHelper senaryInstance = new NotificationHelper();
    public static final NotificationHelper septenaryInstance = new NotificationHelper();

    /**
     * Attribute ids for a flex container, listed alphabetically by attribute name.
     */
    public static final int[] flexContainerAttrs = {R.attr.alignContent, R.attr.alignItems, R.attr.dividerDrawable, R.attr.dividerDrawableHorizontal, R.attr.dividerDrawableVertical, R.attr.flexDirection, R.attr.flexWrap, R.attr.justifyContent, R.attr.maxLine, R.attr.showDivider, R.attr.showDividerHorizontal, R.attr.showDividerVertical};

    public static final int[] flexItemAttrs = {R.attr.layout_alignSelf, R.attr.layout_flexBasisPercent, R.attr.layout_flexGrow, R.attr.layout_flexShrink, R.attr.layout_maxHeight, R.attr.layout_maxWidth, R.attr.layout_minHeight, R.attr.layout_minWidth, R.attr.layout_order, R.attr.layout_wrapBefore};

    /**
     * Marker tokens distinguished by their names "NULL" and "DONE".
     */
    public static final Token nullToken = new Token("NULL");

    public static final Token doneToken = new Token("DONE");

    public static Observable debounce(Observable observable) {
        Scheduler computation = DefaultSchedulers.COMPUTATION;
        Intrinsics.checkNotNullExpressionValue(computation, "computation()");
        // Applies a ResourceTimeoutFunction built with 250 and the computation scheduler to every
        // emission by wrapping the source.
        ResourceTimeoutFunction timeoutFunction = new ResourceTimeoutFunction(250L, computation);
        return new TransformedObservable(observable, timeoutFunction);
    }

    /**
     * Counts the group's children that are still unread and unopened, then acts on the count: with
     * none left the summary is cancelled and its row marked, with one left that child is passed to
     * the restore routine, and with two or more the summary is rebuilt from the newest child. The
     * returned cursor has been closed on every path that returns.
     */
    public static Cursor updateSummaryNotification(Context context, o3_2 dbInterface, String group_id, boolean isDismissed) {
        Cursor cursor2 = null;
        // Selection excludes summary rows and children already dismissed or opened, and "_id DESC"
        // puts the newest child first.
        Cursor c = ((p3_2) dbInterface).C("notification", new String[]{"android_notification_id", "created_time", "full_data"}, "group_id = ? AND dismissed = 0 AND opened = 0 AND is_summary = 0", new String[]{group_id}, "_id DESC");
        int i = c.getCount();
        if (i == 0) {
            c.close();
            Integer id = findSummaryNotificationId((p3_2) dbInterface, group_id);
            // No summary row for the group means there is nothing to cancel or update.
            if (id == null)
                return c;
            ((NotificationManager) context.getSystemService("notification")).cancel(id);
            ContentValues values = new ContentValues();
            // The isDismissed flag decides which column records the end of the summary:
            // "dismissed" when true, "opened" when false.
            values.put(isDismissed ? "dismissed" : "opened", 1);
            ((p3_2) dbInterface).N("notification", values, "android_notification_id = " + id, null);
        } else {
            // With exactly one child left, that child is fetched again and handed to
            // OSNotificationRestoreWorkManager.b instead of being kept under a summary.
            if (i == 1) {
                c.close();
                if (findSummaryNotificationId((p3_2) dbInterface, group_id) == null)
                    return c;
                dbInterface = p3_2.e(context);
                try {
                    // Uses the column set OSNotificationRestoreWorkManager.a and passes no
                    // ordering, unlike the first query.
                    cursor2 = ((p3_2) dbInterface).C("notification", OSNotificationRestoreWorkManager.a, "group_id = ? AND dismissed = 0 AND opened = 0 AND is_summary = 0", new String[]{group_id}, null);
                    OSNotificationRestoreWorkManager.b(context, cursor2, 0, true);
                } catch (Throwable throwable) {
                    b3_2.a(3, "Error restoring notification records! ", throwable);
                } finally {
                    // Closes the second cursor even when the restore step throws, since the catch
                    // only reports the error.
                    if (cursor2 != null && !cursor2.isClosed())
                        cursor2.close();
                }
                return c;
            }
            try {
                // Because of the "_id DESC" ordering, the first row is the most recently inserted
                // child, and its created_time and full_data seed the rebuilt summary.
                c.moveToFirst();
                Long createdTimeStamp = Long.valueOf(c.getLong(c.getColumnIndex("created_time")));
                String jsonStr = c.getString(c.getColumnIndex("full_data"));
                c.close();
                if (findSummaryNotificationId((p3_2) dbInterface, group_id) == null)
                    return c;
                // The builder takes the newest child's timestamp and parsed JSON payload, and its
                // e flag is set before it is passed to o_2.
                v1_2 summaryBuilder = new v1_2(context);
                summaryBuilder.e = true;
                summaryBuilder.f = createdTimeStamp;
                summaryBuilder.d = new JSONObject(jsonStr);
                Class<?> class_ = o_2.a;
                o_2.r(summaryBuilder.c);
                o_2.e(summaryBuilder, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return c;
    }

    public static final Resource mapResource(Resource resource, Function1 operation) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        Intrinsics.checkNotNullParameter(operation, "operation");
        // Keeps status and error and replaces only the data with the operation's result; the
        // Kotlin intrinsics throw if either argument is null.
        return new Resource<>(resource.status, operation.invoke(resource.data), resource.error);
    }

    // Collapses repeated frame sequences, keeping at most ten repetitions of each.
    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        // Maps each frame to the index where it last started a sequence, which gives the length of
        // a candidate repeated block.
        HashMap<StackTraceElement, Integer> hashMap = new HashMap<>();
        StackTraceElement[] result = new StackTraceElement[stackTraceElementArr.length];
        int saw = 0;
        // Counts how many times the current block has appeared in a row; it starts at 1 because
        // the first occurrence is copied frame by frame.
        int oldIdx = 1;
        int i = 0;
        while (i < stackTraceElementArr.length) {
            StackTraceElement step = stackTraceElementArr[i];
            Integer previousIdx = hashMap.get(step);
            if (previousIdx != null) {
                int index = previousIdx;
                // Length of the candidate block, measured from the frame's earlier index to the
                // current one.
                int previousSaw = i - index;
                boolean dup = false;
                // A block that would run past the end of the array is never treated as a repeat.
                if (i + previousSaw <= stackTraceElementArr.length) {
                    int seq = 0;
                    while (true) {
                        if (seq < previousSaw) {
                            if (!stackTraceElementArr[index + seq].equals(stackTraceElementArr[i + seq])) {
                                break;
                            }
                            seq = seq + 1;
                        } else {
                            dup = true;
                            break;
                        }
                    }
                }

                if (dup) {
                    int distance = i - previousIdx;
                    // Example: a two-frame cycle repeated 15 times (30 frames) is copied once
                    // frame by frame and then 9 more times, leaving 20 frames; later repeats are
                    // skipped but still advance i.
                    if (oldIdx < 10) {
                        System.arraycopy(stackTraceElementArr, i, result, saw, distance);
                        saw += distance;
                        oldIdx++;
                    }
                    // Only the block's first frame is re-indexed, so the next comparison measures
                    // from this latest repeat.
                    hashMap.put(step, i);
                    i += distance;
                    continue;
                }
            }

            result[saw] = stackTraceElementArr[i];
            saw++;
            // Any frame that does not start a repeat resets the repetition count.
            oldIdx = 1;
            hashMap.put(step, i);
            i++;
        }
        if (saw < stackTraceElementArr.length) {
            StackTraceElement[] trimmed = new StackTraceElement[saw];
            System.arraycopy(result, 0, trimmed, 0, saw);
            result = trimmed;
        }
        // Returns the input array itself when nothing was dropped, including for an empty array.
        return saw < stackTraceElementArr.length ? result : stackTraceElementArr;
    }

    /**
     * Returns the notification id of the group's active summary row, or null when there is none or
     * the lookup throws.
     */
    public static Integer findSummaryNotificationId(o3_2 db, String group) {
        Cursor cursor = null;
        Integer id = null;
        try {
            String[] columns = new String[]{"android_notification_id"};
            String[] args = new String[]{group};
            // is_summary = 1 restricts the query to the summary row, the opposite of the child
            // queries above.
            cursor = ((p3_2) db).C("notification", columns, "group_id = ? AND dismissed = 0 AND opened = 0 AND is_summary = 1", args, null);
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            id = Integer.valueOf(cursor.getInt(cursor.getColumnIndex("android_notification_id")));
            cursor.close();
        } catch (Throwable th2) {
            b3_2.a(3, "Error getting android notification id for summary notification group: " + group, th2);
        } finally {
            // Closes the cursor if an exception was thrown before the explicit close.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * A null resource counts as status 0, so it is never an error; only status code 2 returns
     * true.
     */
    public static boolean isErrorStatus(Resource resource) {
        int status = 0;
        if (resource != null) {
            status = resource.status;
        }
        return status == 2;
    }

    public static final boolean isLoadingStatus(Resource resource) {
        int status = 0;
        if (resource != null) {
            status = resource.status;
        }
        // Only status code 3 returns true; a null resource is treated as status 0.
        return status == 3;
    }

    /**
     * Swallows any failure from updateSummaryNotification after reporting it, then closes the
     * returned cursor only if it is still open.
     */
    public static void updateSummaryAfterChildRemoved(Context context, o3_2 dbInterface, String group_id, boolean isDismissed) {
        Cursor cursor;
        try {
            cursor = updateSummaryNotification(context, dbInterface, group_id, isDismissed);
        } catch (Throwable throwable) {
            b3_2.a(3, "Error running updateSummaryNotificationAfterChildRemoved!", throwable);
            return;
        }
        if (cursor.isClosed())
            return;
        cursor.close();
    }

    /**
     * Throws ClassCastException when the argument is not a Listener.
     */
    @Override
    public void accept(Object o) {
        ((Listener) o).onEvent();
    }

    /**
     * Levels at or above 4 (INFO, WARN, ERROR in android.util.Log) always pass; VERBOSE and DEBUG
     * pass only when the tag is enabled for that level.
     */
    public boolean canLog(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logDebug(String msg) {
        // Level 3 is DEBUG, so this writes only when the tag allows debug output.
        if (this.canLog(3)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
    }

    public void logError(String msg, Throwable error) {
        // Level 6 is ERROR, which canLog always accepts.
        if (this.canLog(6)) {
            Log.e("FirebaseCrashlytics", msg, error);
        }
    }

    public void logVerbose(String msg) {
        if (this.canLog(2)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }
    }

    public void logWarning(String msg, Throwable error) {
        if (this.canLog(5)) {
            Log.w("FirebaseCrashlytics", msg, error);
        }
    }

    public void moveToStart(float left, float top, float startAngle, ShapePath shapePath) {
        // Adds a line to (left, 0), on the top edge.
        shapePath.lineTo(left, 0.0f);
    }

    @Override
    public Object create(Container container) {
        // Delegates instance creation to the registrar's component lambda with the given
        // container.
        return RemoteConfigRegistrar._lambda$getComponents$0(container);
    }
}
