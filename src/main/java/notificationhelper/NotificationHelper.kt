package notificationhelper

/**
 * The push-notification provider as the app uses it: set up, tell of the device's push user id,
 * and tag the device.
 */
interface NotificationHelper {
    fun setup(completion: (() -> Unit)?)

    fun addOnUserChangedCallback(callback: (String?) -> Unit)

    fun addTag(key: String, value: String?, completion: ((Boolean) -> Unit)?)
}
