/*
 * Formats how long ago a timestamp was as a short localized label, turns a link tap into an app
 * event, and parses optional colour strings. formatFuzzyTime reads only the clock and string
 * resources. reportAction is a shared lambda that sends its event through ArticleEvents.INSTANCE.
 * parseColorOrNull gives null instead of throwing, and the theming code relies on that.
 */
package bridge.ui;

import android.content.Context;
import android.graphics.Color;

import app.article.ArticleEvents;
import app.core.CommonUtils;
import app.events.AppEvent;

import java.time.Duration;
import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uk.co.tallevel.fli.birmingham.R;

public final class BridgeUtils {

    public static final String formatFuzzyTime(LocalDateTime time, Context context) {
        LocalDateTime currentTime = LocalDateTime.now();
        Duration timeAgo = Duration.between(time, currentTime);

        // Each unit is truncated separately from the same Duration. For example, 90 minutes gives
        // minutes 90 and hours 1, so the result is "1 " plus the hours plural. A time in the
        // future gives negative values and lands in "just now".
        int seconds = (int) timeAgo.getSeconds();
        int minutes = (int) timeAgo.toMinutes();
        int hours = (int) timeAgo.toHours();
        int days = (int) timeAgo.toDays();

        boolean justNow = seconds < 60;
        boolean minutesAgo = minutes < 60;
        boolean hoursAgo = hours < 24;
        // Because the checks run in order, days == 1 is only reached for ages from 24 to 47 hours.
        boolean yesterday = days == 1;

        if (justNow) {
            return context.getString(R.string.bridge_fuzzy_dates_just_now);
        } else if (minutesAgo) {
            return minutes + " " + context.getResources().getQuantityString(R.plurals.bridge_fuzzy_dates_minutes_ago, minutes);
        } else if (hoursAgo) {
            return hours + " " + context.getResources().getQuantityString(R.plurals.bridge_fuzzy_dates_hours_ago, hours);
        } else if (yesterday) {
            return context.getString(R.string.bridge_fuzzy_dates_yesterday);
        } else {
            // Reached for an age of two days or more.
            return CommonUtils.formatDateTime(time, context.getString(R.string.bridge_fuzzy_dates_format));
        }
    }

    // A deep link takes precedence over the web link.
    public static final Function2<String, String, Unit> reportAction = (url, deepLink) -> {

        // An empty deep link falls through to the url. If both are null or empty, nothing is
        // dispatched, but Unit is still returned.
        if (deepLink != null && deepLink.length() != 0) {
            ArticleEvents.INSTANCE.dispatch(new AppEvent.DeepLinkEvent(deepLink));
        } else if (url != null && url.length() != 0) {
            ArticleEvents.INSTANCE.dispatch(new AppEvent.WebLinkEvent(url));
        }
        return Unit.INSTANCE;
    };

    public static final Integer parseColorOrNull(String colorString) {
        if (colorString == null || colorString.length() == 0) {
            return null;
        }
        // Color.parseColor throws for unknown names or malformed hex. Any such failure becomes
        // null, the same as an empty input.
        try {
            return Color.parseColor(colorString);
        } catch (Throwable e) {
            return null;
        }
    }
}
