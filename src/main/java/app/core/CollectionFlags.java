package app.core;

/** Whether a measurement collection feature is on. */
public interface CollectionFlags {
    boolean isEnabled();
}
