package media.loader;

/**
 * Callback for player start and pause events.
 */
public interface LifecycleListener {

    /**
     * LifecycleAwarePlayer calls this after its own start has completed.
     */
    void onStart();

    /**
     * Called after the player's own pause has completed.
     */
    void onPause();

}
