package app.resource.rx;

/**
 * Resource's status, an enum that the compiler turned into an int: 1 SUCCESS, 2 ERROR, 3 LOADING,
 * 0 null.
 */
public final class ResourceStatus {

    private ResourceStatus() {
    }

    public static void checkNotNull(int status, String name) {
        if (status == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static String name(int status) {
        switch (status) {
            case 1:
                return "SUCCESS";
            case 2:
                return "ERROR";
            case 3:
                return "LOADING";
            default:
                return "null";
        }
    }
}
