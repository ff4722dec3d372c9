package ads.bridge;

/** A ViewConfig handler; kind is the number the config gives it. */
public final class ConfigUpdater extends ConfigHandler {
    public final int kind;

    public ConfigUpdater(ViewConfig config, int kind) {
        super(config);
        this.kind = kind;
    }
}
