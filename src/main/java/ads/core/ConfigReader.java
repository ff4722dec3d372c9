/*
 * Binds a ViewConfig to a ConfigHandler through the superclass constructor.
 */
package ads.core;

import ads.bridge.ConfigHandler;
import ads.bridge.ViewConfig;

/** A ViewConfig handler. */
public final class ConfigReader extends ConfigHandler {
    public ConfigReader(ViewConfig config) {
        super(config);
    }
}
