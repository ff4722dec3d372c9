package ads.bridge;

import android.text.TextUtils;

/**
 * Scoring rules for choosing among tracks.
 */
public final class TrackScoring {
    /** Natural order of format values, with -1 (unknown) below every known value. */
    public static final ValueOrdering<Integer> FORMAT_ORDERING = new ValueOrdering<>((first, second) ->
            first == -1 ? (second == -1 ? 0 : -1) : (second == -1 ? 1 : first - second));
    /** Treats all values as equal. */
    public static final ValueOrdering<Integer> NO_ORDERING = new ValueOrdering<>((first, second) -> 0);

    private TrackScoring() {
    }

    /** Null for an empty or undetermined ("und") language, else the language. */
    public static String normalizeLanguage(String language) {
        return TextUtils.isEmpty(language) || TextUtils.equals(language, "und") ? null : language;
    }

    /** True when the renderer handles the format (support 4), or exceeds its capabilities (3) and that is allowed. */
    public static boolean isFormatSupported(int formatSupport, boolean allowExceedsCapabilities) {
        int maskedSupport = formatSupport & 7;
        return maskedSupport == 4 || (allowExceedsCapabilities && maskedSupport == 3);
    }

    /**
     * How well the format's language matches: 4 exact, 3 one is a prefix of the other, 2 same main
     * language, 1 undetermined format language when allowed, else 0.
     */
    public static int getLanguageScore(Target2 format, String language, boolean allowUndeterminedFormatLanguage) {
        if (!TextUtils.isEmpty(language) && language.equals(format.language)) {
            return 4;
        }
        language = normalizeLanguage(language);
        String formatLanguage = normalizeLanguage(format.language);
        if (formatLanguage == null || language == null) {
            return allowUndeterminedFormatLanguage && formatLanguage == null ? 1 : 0;
        }
        if (formatLanguage.startsWith(language) || language.startsWith(formatLanguage)) {
            return 3;
        }
        String formatMainLanguage = formatLanguage.split("-", 2)[0];
        String queryMainLanguage = language.split("-", 2)[0];
        return formatMainLanguage.equals(queryMainLanguage) ? 2 : 0;
    }
}
