// Stand-in for Play services measurement's flag definitions (a shrunk name): the flags HeroBlockMapper reads.
package flags;

public final class FlagDefinitions {
    public static final Flag<Long> LONG_FLAG = new Flag<>("measurement.long_flag", 0L);

    public Object currentValue() {
        return LONG_FLAG.get();
    }
}
