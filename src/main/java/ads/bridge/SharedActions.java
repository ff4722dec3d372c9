package ads.bridge;

/** A ViewConfig handler; kind is the number the config gives it. */
public final class SharedActions extends ConfigHandler {
    public final int kind;

    public SharedActions(ViewConfig config, int kind) {
        super(config);
        this.kind = kind;
    }
}
