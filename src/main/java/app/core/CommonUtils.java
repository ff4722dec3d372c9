/*
 * Static helpers and shared constants. The helpers build a Bundle from key/value pairs by runtime
 * type, cancel a consumed channel, pin match-parent widgets in a constraint solver and build a
 * request event from a campaign. Others parse, format and adjust dates, format templates leniently
 * and check preconditions. The date helpers chain: truncateSeconds parses through parseDate, which
 * rethrows any failure unchecked through sneakyRethrow, and then formats through formatDate. As an
 * ObjectConstructor, every instance hands out a fresh ConcurrentSkipListMap.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Size;
import android.util.SizeF;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import com.cysanix.analytics.core.domain.models.EventPayload;
import com.cysanix.analytics.core.domain.models.EventType;
import com.cysanix.bridge.core.domain.models.BridgeCampaign;
import com.cysanix.bridge.core.domain.models.BridgeCampaignMetadata;
import com.cysanix.bridge.core.domain.models.BridgeContentType;

import androidx.constraintlayout.core.LinearSystem;

import kotlinx.coroutines.channels.ReceiveChannel;

import kotlin.collections.MapsKt;

import com.google.gson.internal.ObjectConstructor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.Symbol;

import kotlin.text.StringsKt;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.io.Closeable;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import kotlin.Pair;

import uk.co.tallevel.fli.birmingham.R;

public final class CommonUtils implements ObjectConstructor {

    public static int maxCount = Integer.MAX_VALUE;
    public static CommonUtils sharedInstance;
    public static String cachedString;
    /**
     * Fixed, ordered lists of attribute resource ids; colorAttributes and fontAttributes list the
     * platform ids first and the app's own ids after them.
     */
    public static final int[] colorAttributes = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            R.attr.alpha, R.attr.lStar};
    public static final int[] fontProviderAttributes = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
            R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] fontAttributes = {android.R.attr.font, android.R.attr.fontWeight,
            android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font,
            R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] gradientAttributes = {android.R.attr.startColor, android.R.attr.endColor,
            android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY,
            android.R.attr.endX, android.R.attr.endY};
    public static final int[] colorOffsetAttributes = {android.R.attr.color, android.R.attr.offset};
    /**
     * These instances hold no fields, so all of them behave the same as ObjectConstructor and
     * differ only in identity.
     */
    public static final CommonUtils nullSafeHelper = new CommonUtils();
    public static final CommonUtils bundleHelper = new CommonUtils();
    public static final CommonUtils dateHelper = new CommonUtils();
    public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");
    public static final int[] percentLayoutAttributes = {R.attr.layout_aspectRatio, R.attr.layout_heightPercent,
            R.attr.layout_marginBottomPercent, R.attr.layout_marginEndPercent, R.attr.layout_marginLeftPercent,
            R.attr.layout_marginPercent, R.attr.layout_marginRightPercent, R.attr.layout_marginStartPercent,
            R.attr.layout_marginTopPercent, R.attr.layout_widthPercent};
    public static boolean[] flagsArray = new boolean[3];
    public static final CommonUtils threadHelper = new CommonUtils();
    public static final CommonUtils timeHelper = new CommonUtils();
    public static final CommonUtils formatHelper = new CommonUtils();
    public static final CommonUtils mapHelper = new CommonUtils();

    /**
     * Copies each pair into a new Bundle sized for the pair count, choosing the put method from
     * the value's runtime type. The checks run in order and the first match wins, so Boolean,
     * Parcelable and CharSequence values get their typed puts before the Serializable fallback.
     * Keys are cast to String, so a non-String first element throws ClassCastException. A later
     * pair with the same key overwrites an earlier one.
     */
    public static final Bundle bundleOf(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        int length = pairs.length;
        int i = 0;
        while (i < length) {
            Pair pair = pairs[i];
            i++;
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // A null value has no type to dispatch on, so it is stored as a null String under the
            // key.
            if (value == null) {
                bundle.putString(key, null);
                continue;
            }
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
                continue;
            }
            if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
                continue;
            }
            if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
                continue;
            }
            if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
                continue;
            }
            if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
                continue;
            }
            if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
                continue;
            }
            if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
                continue;
            }
            if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
                continue;
            }
            if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
                continue;
            }
            // String values land here rather than in the Serializable branch, because String is a
            // CharSequence and this test comes first.
            if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
                continue;
            }
            if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
                continue;
            }
            if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
                continue;
            }
            if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
                continue;
            }
            if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
                continue;
            }
            if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
                continue;
            }
            if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
                continue;
            }
            if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
                continue;
            }
            if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
                continue;
            }
            if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
                continue;
            }
            // For object arrays the component type decides: Parcelable, then String, then
            // CharSequence arrays get typed puts. Any other Serializable component type falls
            // through to putSerializable below, and anything else throws. For example, an
            // Integer[] value is stored with putSerializable.
            if (value instanceof Object[]) {
                Class componentType = value.getClass().getComponentType();
                Intrinsics.checkNotNull(componentType);
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                    continue;
                }
                if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                    continue;
                }
                if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                    continue;
                }
                if (!Serializable.class.isAssignableFrom(componentType)) {
                    String canonicalName = componentType.getCanonicalName();
                    throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \""
                            + key + "\"");
                }
            } else if (!(value instanceof Serializable)) {
                // Only values that are neither arrays nor Serializable reach here; of those,
                // IBinder, Size and SizeF are accepted and any other type throws with its class
                // name and key.
                if (value instanceof IBinder) {
                    bundle.putBinder(key, (IBinder) value);
                    continue;
                }
                if (value instanceof Size) {
                    bundle.putSize(key, (Size) value);
                    continue;
                }
                if (!(value instanceof SizeF)) {
                    String canonicalName = value.getClass().getCanonicalName();
                    throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key
                            + "\"");
                }
                bundle.putSizeF(key, (SizeF) value);
                continue;
            }
            // Serializable values and arrays of a Serializable component type
            bundle.putSerializable(key, (Serializable) value);
        }
        return bundle;
    }

    /**
     * A null cause cancels with no exception. A CancellationException cause is passed on as is.
     * Any other throwable is wrapped in a new CancellationException and set as its cause.
     */
    public static final void cancelConsumed(ReceiveChannel channel, Throwable cause) {
        CancellationException cancellationException = null;
        if (cause != null) {
            if (cause instanceof CancellationException) {
                cancellationException = (CancellationException) cause;
            }
            if (cancellationException == null) {
                cancellationException = new CancellationException("Channel was consumed, consumer had failed");
                cancellationException.initCause(cause);
            }
        }
        channel.cancel(cancellationException);
    }

    /**
     * Resets both resolution markers to -1, then handles each axis where the container does not
     * wrap content and the widget matches its parent. For such an axis it pins the widget's two
     * anchors to fixed solver values, marks the axis resolved with 2 and sets the widget's
     * position and size to match. An axis that fails the test keeps -1.
     */
    public static void checkMatchParent(ConstraintWidgetContainer constraintWidgetContainer, LinearSystem linearSystem,
            ConstraintWidget constraintWidget) {
        constraintWidget.mHorizontalResolution = -1;
        constraintWidget.mVerticalResolution = -1;
        // Index 0 of the dimension behaviours is the horizontal axis; index 1 is the vertical one
        // used below.
        if (constraintWidgetContainer.mListDimensionBehaviors[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                && constraintWidget.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            // Both anchors are pinned to fixed values in the solver. For example, a left margin of 10,
            // a container width of 500 and a right margin of 20 give left 10, right 480 and width 470,
            // and the width is then raised to the minimum width if it is smaller.
            int left = constraintWidget.mLeft.mMargin;
            int right = constraintWidgetContainer.getWidth() - constraintWidget.mRight.mMargin;
            ConstraintAnchor leftAnchor = constraintWidget.mLeft;
            // createObjectVariable attaches a solver variable to each anchor, which the equalities
            // below read back through getSolverVariable.
            linearSystem.createObjectVariable(leftAnchor);
            ConstraintAnchor rightAnchor = constraintWidget.mRight;
            linearSystem.createObjectVariable(rightAnchor);
            linearSystem.addEquality(constraintWidget.mLeft.getSolverVariable(), left);
            linearSystem.addEquality(constraintWidget.mRight.getSolverVariable(), right);
            constraintWidget.mHorizontalResolution = 2;
            // setWidth also raises the width to the minimum width
            constraintWidget.setX(left);
            constraintWidget.setWidth(right - left);
        }
        if (constraintWidgetContainer.mListDimensionBehaviors[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                && constraintWidget.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            // Mirrors the horizontal case: top margin 5, container height 300 and bottom margin 15
            // give top 5, bottom 285 and height 280.
            int top = constraintWidget.mTop.mMargin;
            int bottom = constraintWidgetContainer.getHeight() - constraintWidget.mBottom.mMargin;
            ConstraintAnchor topAnchor = constraintWidget.mTop;
            linearSystem.createObjectVariable(topAnchor);
            ConstraintAnchor bottomAnchor = constraintWidget.mBottom;
            linearSystem.createObjectVariable(bottomAnchor);
            linearSystem.addEquality(constraintWidget.mTop.getSolverVariable(), top);
            linearSystem.addEquality(constraintWidget.mBottom.getSolverVariable(), bottom);
            // The baseline anchor is pinned at the baseline distance below the top only when that
            // distance is positive or the widget is GONE (8).
            // Otherwise it gets no solver variable here.
            if (constraintWidget.getBaselineDistance() > 0 || constraintWidget.getVisibility() == 8) {
                ConstraintAnchor baselineAnchor = constraintWidget.mBaseline;
                linearSystem.createObjectVariable(baselineAnchor);
                // For example, a baseline distance of 12 with top 5 pins the baseline at 17.
                linearSystem.addEquality(constraintWidget.mBaseline.getSolverVariable(), constraintWidget.getBaselineDistance() + top);
            }
            constraintWidget.mVerticalResolution = 2;
            constraintWidget.setY(top);
            constraintWidget.setHeight(bottom - top);
        }
    }

    /**
     * Builds a REQUEST event tagged "PROMOBLOCKS" and keyed by the campaign metadata id, carrying
     * contentType, rulesetId and rulesetName attributes. Each missing value, including the id when
     * the metadata object itself is null, becomes an empty string, so the map holds no nulls.
     * contentType is the enum constant's name. A null campaign is rejected by the parameter check.
     */
    public static final EventPayload createRequestEvent(BridgeCampaign campaign) {
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        EventType type = EventType.REQUEST;
        BridgeCampaignMetadata metadata = campaign.getCampaign();
        String contentTypeName = null;
        String campaignId;
        if (metadata == null) {
            campaignId = null;
        } else {
            campaignId = metadata.getId();
        }
        String empty = "";
        if (campaignId == null) {
            campaignId = "";
        }
        Pair[] pairs = new Pair[3];
        BridgeContentType contentType = campaign.getContentType();
        if (contentType != null) {
            contentTypeName = contentType.name();
        }
        String contentTypeValue = contentTypeName == null ? "" : contentTypeName;
        pairs[0] = new Pair<>("contentType", contentTypeValue);
        String rulesetId = campaign.getRulesetId();
        String rulesetIdValue = rulesetId == null ? "" : rulesetId;
        pairs[1] = new Pair<>("rulesetId", rulesetIdValue);
        String rulesetName = campaign.getRulesetName();
        String rulesetNameValue = rulesetName != null ? rulesetName : empty;
        pairs[2] = new Pair<>("rulesetName", rulesetNameValue);
        Map map = MapsKt.mapOf(pairs);
        return new EventPayload(type, "PROMOBLOCKS", campaignId, map);
    }

    /**
     * Parses s with the fixed millisecond pattern through parseDate, clears seconds and
     * milliseconds, and formats the result back with the same pattern. Mask 2 keeps the given
     * pattern and uses the default locale. Because 'Z' is a quoted literal, parsing and formatting
     * both use the default time zone, so a time of 10:15:42.123 comes back as 10:15:00.000. A
     * parse failure propagates unchecked.
     */
    public static String truncateSeconds(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        Calendar instance = Calendar.getInstance();
        instance.setTime(parseDate(s, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", 2));
        // Field 13 is Calendar.SECOND and field 14 is Calendar.MILLISECOND.
        instance.set(13, 0);
        instance.set(14, 0);
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "toCalendar().apply {\n   \u2026ILLISECOND, 0)\n    }.time");
        return formatDate(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    /**
     * Replaces each "%s" in the template, left to right, with the next argument's text. Surplus
     * arguments go into a trailing bracketed list, and surplus placeholders stay as literal text.
     * Arguments are converted first and written back into args, so the caller's array is changed.
     * For example, template "a %s b" with args 1, 2, 3 gives "a 1 b [2, 3]".
     */
    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;
        int i = 0;
        int length;
        while (true) {
            length = args.length;
            if (i >= length) {
                break;
            }
            Object arg = args[i];
            // A null argument becomes the text "null".
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    int nameLength = name.length();
                    int hexLength = String.valueOf(hexString).length();
                    String objectToString = new StringBuilder(nameLength + 1 + hexLength).append(name).append('@')
                            .append(hexString).toString();
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            objectToString.length() != 0
                                    ? "Exception during lenientFormat for ".concat(objectToString)
                                    : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    int exceptionNameLength = exceptionName.length();
                    StringBuilder builder = new StringBuilder(objectToString.length() + 9 + exceptionNameLength);
                    builder.append("<").append(objectToString).append(" threw ").append(exceptionName);
                    arg = builder.append(">").toString();
                }
            }
            args[i] = arg;
            i++;
        }
        // Initial capacity allows 16 characters per argument plus the template; the builder grows
        // beyond that if needed.
        StringBuilder builder = new StringBuilder(length * 16 + template.length());
        int templateStart = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (argIndex >= argCount) {
                break;
            }
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            // Skips the two characters of the placeholder so the next search starts after it.
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        builder.append(template, templateStart, template.length());
        // Arguments left over without a placeholder are appended in square brackets
        if (argIndex < argCount) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int j = argIndex + 1; j < args.length; j++) {
                builder.append(", ");
                builder.append(args[j]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * The message is turned into text only on failure; a null message gives "null".
     */
    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Returns zero or a positive value unchanged; a negative value throws with no message, unlike
     * checkNonNegative below.
     */
    public static int requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static int checkNonNegative(int value, String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /**
     * Returns the reference so the check can sit inline in an assignment or argument.
     */
    public static Object checkNotNull(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Accepts null and swallows only IOException from close; runtime exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * True only when every bit of flags is set in value: value 0b0110 with flags 0b0100 gives
     * true, with 0b0101 false. Flags 0 always gives true.
     */
    public static final boolean hasFlags(int value, int flags) {
        return (value & flags) == flags;
    }

    /**
     * Mutates and returns the same calendar. Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and
     * MILLISECOND, set here to 23:59:59.999, and the date fields are left as they were.
     */
    public static final Calendar setToEndOfDay(Calendar calendar) {
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        calendar.set(14, 999);
        return calendar;
    }

    /**
     * Formats with the pattern, then removes every ".00" and lowercases AM and PM. For example,
     * pattern "h.mm a" at 9:00 gives "9.00 AM", which becomes "9 am".
     */
    public static final String formatDateTime(LocalDateTime localDateTime, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        String format = DateTimeFormatter.ofPattern(pattern).format(localDateTime);
        Intrinsics.checkNotNullExpressionValue(format, "ofPattern(pattern)\n        .format(date)");
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(format, ".00", "", false), "AM", "am",
                false), "PM", "pm", false);
    }

    /**
     * Parses an ISO zoned date-time, converts it to an instant and re-expresses it as local time
     * in the device's default zone. For example, 10:00 at offset +02:00 becomes 08:00 on a device
     * set to UTC. Malformed input throws DateTimeParseException.
     */
    public static final LocalDateTime parseZonedDateTime(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        LocalDateTime time = LocalDateTime.ofInstant(ZonedDateTime.parse(date, DateTimeFormatter.ISO_ZONED_DATE_TIME)
                .toInstant(), ZoneId.systemDefault());
        Intrinsics.checkNotNullExpressionValue(time, "ofInstant(zonedDateTime.\u2026neOffset.systemDefault())");
        return time;
    }

    /**
     * Counterpart of setToEndOfDay: sets 00:00:00.000 on the same calendar and returns it.
     */
    public static final Calendar setToStartOfDay(Calendar calendar) {
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar;
    }

    // Bit 0 of the mask selects the default pattern, bit 1 the default locale.
    public static Date parseDate(String s, String pattern, int mask) {
        // Bit 1 must be set: otherwise locale stays null and the check below throws. Any failure,
        // including ParseException, leaves through sneakyRethrow without being wrapped.
        try {
            if ((mask & 1) != 0) {
                pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
            }
            Locale locale;
            if ((mask & 2) != 0) {
                locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            } else {
                locale = null;
            }
            Intrinsics.checkNotNullParameter(s, "<this>");
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            Intrinsics.checkNotNullParameter(locale, "locale");
            // DateFormat.parse reads from the start of s and ignores trailing text; the fields are
            // read in the default time zone.
            return new SimpleDateFormat(pattern, locale).parse(s);
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Chooses the suffix from the last digit of the decimal text, except that exactly 11, 12 and
     * 13 take "th". For example, 1 gives "st", 12 "th", 22 "nd", 23 "rd" and 40 "th".
     */
    public static final String ordinalSuffix(int i) {
        String s = String.valueOf(i);
        return StringsKt.last(s) == '1' && !Intrinsics.areEqual(s, "11") ? "st"
                : StringsKt.last(s) == '2' && !Intrinsics.areEqual(s, "12") ? "nd"
                : StringsKt.last(s) == '3' && !Intrinsics.areEqual(s, "13") ? "rd" : "th";
    }

    /**
     * Formats in the default locale and default time zone; for example, pattern "HH:mm" at 9:05
     * gives "09:05".
     */
    public static String formatDate(Date date, String pattern) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    // UTF-8 continuation bytes lie in the range -128..-65
    public static boolean isNotTrailingByte(byte b) {
        // Bytes 0 to 127 (ASCII) and -64 to -1 (lead bytes) give true.
        return b > -65;
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap<>();
    }

    /**
     * The cast to T is unchecked, so the throwable is rethrown as is, checked or not, with no
     * throws clause needed at the call site. The RuntimeException return type lets callers write
     * throw sneakyRethrow(...), so the calling method needs no return after it.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
