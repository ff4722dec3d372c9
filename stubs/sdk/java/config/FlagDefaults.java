// Stand-in for the Play services measurement flag-values holder (an obfuscated class in
// com.google.android.gms.internal.measurement, not served under a usable name): get() gives the
// current flag values. No phenotype configuration is ever fetched here, so the values are the
// built-in defaults.
package config;

public final class FlagDefaults {
    public static final FlagDefaults INSTANCE = new FlagDefaults();

    private final Values values = new Values();

    public Values get() {
        return values;
    }

    public static final class Values {
        public long getLong() {
            return 0L;
        }
    }
}
