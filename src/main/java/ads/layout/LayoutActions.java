package ads.layout;

import ads.bridge.ConfigHandler;
import ads.bridge.ViewConfig;

/** A ViewConfig handler; kind is the number the config gives it. */
public final class LayoutActions extends ConfigHandler {
    public final int kind;

    public LayoutActions(ViewConfig config, int kind) {
        super(config);
        this.kind = kind;
    }
}
