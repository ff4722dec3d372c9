package ads.bridge;

/** Marks a holder of configuration. */
public interface Configurable {
}
