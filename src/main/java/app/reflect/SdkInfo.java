package app.reflect;

/**
 * Gson's JavaVersion: the major version of the Java platform running the code (8 for "1.8.0_292",
 * 17 for "17.0.2"); 6 when java.version can't be read, as on Android.
 */
public final class SdkInfo {
    public static final int version = parse(System.getProperty("java.version"));

    private SdkInfo() {
    }

    static int parse(String javaVersion) {
        if (javaVersion == null) {
            return 6;
        }
        String[] parts = javaVersion.split("[._+-]");
        try {
            int first = Integer.parseInt(parts[0]);
            return first == 1 && parts.length > 1 ? Integer.parseInt(parts[1]) : first;
        } catch (NumberFormatException e) {
            return 6;
        }
    }
}
