package extras;

/**
 * Injector of the activity component for the app's second injected activity.
 */
public interface ExtraActivityInjector {
    void injectExtraActivity();
}
