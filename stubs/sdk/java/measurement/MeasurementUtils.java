// Stand-in for Play services measurement's name checks (obfuscated in the SDK, not served).
package measurement;

public final class MeasurementUtils {
    private MeasurementUtils() {
    }

    /** Names starting with "_" are reserved for the measurement library itself. */
    public static boolean isInvalidName(String name) {
        return name != null && name.startsWith("_");
    }
}
