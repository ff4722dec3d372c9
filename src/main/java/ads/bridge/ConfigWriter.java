/*
 * Only the config kept by ConfigHandler is held here.
 */
package ads.bridge;

/** A ViewConfig handler. */
public final class ConfigWriter extends ConfigHandler {
    public ConfigWriter(ViewConfig config) {
        super(config);
    }
}
