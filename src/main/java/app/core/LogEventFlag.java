/*
 * Reports the boolean value of one flag, "measurement.collection.log_event_and_bundle_v2", which
 * is created once when the class loads.
 */
package app.core;

public final class LogEventFlag implements CollectionFlags {
    public static final FlagValue logEventFlag = (FlagValue) new FlagFactory(FlagSources.defaultSource())
            .createFlag("measurement.collection.log_event_and_bundle_v2", true);

    @Override
    public final boolean isEnabled() {
        return (Boolean) logEventFlag.get();
    }
}
