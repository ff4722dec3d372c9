// Stand-in for ExoPlayer's Assertions (a shrunk name): fails on a bad argument.
package checks;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
