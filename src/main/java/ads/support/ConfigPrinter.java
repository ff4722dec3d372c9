/*
 * Binds a ViewConfig to a ConfigHandler through the superclass constructor.
 */
package ads.support;

import ads.bridge.ConfigHandler;
import ads.bridge.ViewConfig;

/** A ViewConfig handler. */
public final class ConfigPrinter extends ConfigHandler {
    public ConfigPrinter(ViewConfig config) {
        super(config);
    }
}
