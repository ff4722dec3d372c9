package material.shape;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.cysanix.network2.core.resource.Resource;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.resource.rx.ResourceTimeoutFunction;

import uk.co.tallevel.fli.birmingham.R;

// Copied library members that no app caller uses are in NotificationHelperResidue.java (not built).
public class NotificationHelper {
    public static final NotificationHelper defaultInstance = new NotificationHelper();
    public static final NotificationHelper secondaryInstance = new NotificationHelper();
    public static final NotificationHelper tertiaryInstance = new NotificationHelper();
    public static final NotificationHelper quaternaryInstance = new NotificationHelper();
    public static final NotificationHelper quinaryInstance = new NotificationHelper();
    public static final NotificationHelper senaryInstance = new NotificationHelper();
    public static final NotificationHelper septenaryInstance = new NotificationHelper();

    public static final int[] flexContainerAttrs = {R.attr.alignContent, R.attr.alignItems, R.attr.dividerDrawable, R.attr.dividerDrawableHorizontal, R.attr.dividerDrawableVertical, R.attr.flexDirection, R.attr.flexWrap, R.attr.justifyContent, R.attr.maxLine, R.attr.showDivider, R.attr.showDividerHorizontal, R.attr.showDividerVertical};

    public static final int[] flexItemAttrs = {R.attr.layout_alignSelf, R.attr.layout_flexBasisPercent, R.attr.layout_flexGrow, R.attr.layout_flexShrink, R.attr.layout_maxHeight, R.attr.layout_maxWidth, R.attr.layout_minHeight, R.attr.layout_minWidth, R.attr.layout_order, R.attr.layout_wrapBefore};

    public static final Resource mapResource(Resource resource, Function1 operation) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        Intrinsics.checkNotNullParameter(operation, "operation");
        // Only the second field passes through operation. The first and third fields are reused
        // unchanged.
        return new Resource<>(resource.status, operation.invoke(resource.data), resource.error);
    }

    public static boolean isErrorStatus(Resource resource) {
        int status = 0;
        // A null resource counts as status 0, which matches neither status check.
        if (resource != null) {
            status = resource.status;
        }
        return status == 2;
    }

    public static final boolean isSuccessStatus(Resource resource) {
        int status = 0;
        if (resource != null) {
            status = resource.status;
        }
        return status == 3;
    }

    public boolean canLog(int level) {
        // Info, warning and error levels (4 and above) always pass. Debug and verbose pass only
        // when the tag is enabled.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logDebug(String msg) {
        if (this.canLog(3)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
    }

    public void logError(String msg, Throwable error) {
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
}
