// Stand-in for Play services measurement's flag holder (a shrunk name): hands out the flag definitions whose values
// are current.
package shared;

import flags.FlagDefinitions;

public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();

    private final FlagDefinitions definitions = new FlagDefinitions();

    public FlagDefinitions get() {
        return definitions;
    }
}
