/*
 * Adds no state or behaviour beyond the inherited config.
 */
package ads.bridge;

/** A ViewConfig handler. */
public final class ConfigValidator extends ConfigHandler {
    public ConfigValidator(ViewConfig config) {
        super(config);
    }
}
