package perf.flags;

/**
 * A performance-monitoring setting: the key it has in the app's metadata (SDK name), in remote
 * config and, for sampling rates, in the device cache. A key a setting does not have is null.
 */
public abstract class SessionConfigBase {

    public String getSdkName() {
        return null;
    }

    public String getRemoteConfigKey() {
        return null;
    }

    public String getSamplingPercentageKey() {
        return null;
    }
}
