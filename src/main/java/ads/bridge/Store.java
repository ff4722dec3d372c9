package ads.bridge;

/** The store a ConfigHolder creates for itself; nothing reads it. */
public final class Store {
}
