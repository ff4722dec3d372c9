/*
 * Adds nothing beyond the config that ConfigHandler keeps.
 */
package ads.bridge;

/** A ViewConfig handler. */
public final class ConfigCopier extends ConfigHandler {
    public ConfigCopier(ViewConfig config) {
        super(config);
    }
}
