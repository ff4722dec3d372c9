package ads.bridge;

/** One of the handlers a ViewConfig builds over itself; each keeps the config it was given. */
public abstract class ConfigHandler {
    public final ViewConfig config;

    public ConfigHandler(ViewConfig config) {
        this.config = config;
    }
}
