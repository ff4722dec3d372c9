package app.measurement;

/**
 * Analytics event names: the short names events are logged under (sourceNames) and, at the same
 * index, their public names (targetNames).
 */
public final class EventNames {
    private EventNames() {
    }

    public static final String[] sourceNames = {
            "_aa", "_ac", "_aq", "_ar", "_ab", "_cd", "_ae", "_ui", "_ug", "_au", "_err", "_f", "_v",
            "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_e", "_ai", "_vs", "_cmp"};

    public static final String[] targetNames = {
            "ad_activeview", "ad_click", "ad_query", "ad_reward", "app_background", "app_clear_data",
            "app_exception", "app_remove", "app_upgrade", "app_update", "error", "first_open",
            "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground",
            "notification_open", "notification_receive", "os_update", "session_start",
            "user_engagement", "ad_impression", "screen_view", "firebase_campaign"};
}
