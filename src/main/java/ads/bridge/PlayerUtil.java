package ads.bridge;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Player helpers: platform level, null-safe equality and the system's languages.
 */
public final class PlayerUtil {
    public static final int apiLevel = PlatformUtil.apiLevel;

    private PlayerUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The system locales' language tags, most preferred first, lower-cased with '-' separators. */
    public static String[] getLanguageCodes() {
        String[] codes = LocaleList.getDefault().toLanguageTags().split(",");
        for (int i = 0; i < codes.length; i++) {
            codes[i] = codes[i].replace('_', '-').toLowerCase(Locale.US);
        }
        return codes;
    }
}
