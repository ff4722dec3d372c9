// Stand-in for the OM-SDK's device-volume watcher: one per process, holding the settings observer and the last
// media volume it read (0..1).
package ads.bridge;

public final class ContentObserverHost {
    private static final ContentObserverHost INSTANCE = new ContentObserverHost();

    public ContextObserver observer;
    public float volume;

    public static ContentObserverHost getInstance() {
        return INSTANCE;
    }
}
