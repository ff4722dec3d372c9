package ads.bridge;

/**
 * A playlist of child sources; its dispatchers report the children's events in its own window
 * and period space.
 */
public final class MediaSourceCollection {
    public final MediaEventDispatcher eventDispatcher = new MediaEventDispatcher();
    public final DrmEventDispatcher drmEventDispatcher = new DrmEventDispatcher();
}
