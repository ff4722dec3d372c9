/*
 * Holds a new Store and an optional container string, which the one-argument constructor checks
 * with MapUtils.checkString before keeping it.
 */
package ads.bridge;

public final class ConfigHolder implements Configurable {
    public final Store store;
    public String container;

    public ConfigHolder() {
        this.store = new Store();
    }

    public ConfigHolder(String container) {
        this();
        MapUtils.checkString(container);
        this.container = container;
    }
}
