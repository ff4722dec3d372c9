package ads.core;

import ads.bridge.ConfigHandler;
import ads.bridge.ViewConfig;

/** A ViewConfig handler; kind is the number the config gives it. */
public final class CoreActions extends ConfigHandler {
    public final int kind;

    public CoreActions(ViewConfig config, int kind) {
        super(config);
        this.kind = kind;
    }
}
