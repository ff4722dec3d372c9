/*
 * Holds only the config passed up to ConfigHandler.
 */
package ads.bridge;

/** A ViewConfig handler. */
public final class ConfigResetter extends ConfigHandler {
    public ConfigResetter(ViewConfig config) {
        super(config);
    }
}
