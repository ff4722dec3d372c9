/*
 * Wraps the OneSignal push SDK behind NotificationHelper. Construction sets up the SDK, installs
 * the notification-open handler and the subscription observer, and reports the current OneSignal
 * user id. Tag calls turn Kotlin maps and lists into SDK requests and pass success or failure to
 * an optional completion. Each opened notification is broadcast as a TimingEvent and then routed
 * through an ordered chain: the general deep-link handler, keyed deep links, legacy keys and
 * finally the web-link block. The register methods fill the mutable fields that this routing
 * reads, so they must run before an open arrives to take part in it.
 */
package com.cysanix.notification.helper.onesignal

import android.content.Context
import app.broadcast.NotificationData
import app.broadcast.TimingEvent
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal
import core.DeepLinkConfig
import app.deeplink.DeepLink
import logging.CrashLogger
import notificationhelper.NotificationHelper
import org.json.JSONObject
import timber.log.Timber
import tracker.TrackingHub
import app.util2.EmailBuilder
import uk.co.tallevel.fli.birmingham.R
import java.util.ConcurrentModificationException

internal class OneSignalHelper(
    appContext: Context,
    appId: String
) : NotificationHelper {

    private val deviceId: String
    private var subscriptionObserver: OSSubscriptionObserver? = null
    /**
     * Holds a single callback; each addOnUserChangedCallback call replaces the previous one.
     */
    private var onUserChangedCallback: ((String?) -> Unit)? = null
    /**
     * The default returns false, so until a handler is registered, routing always falls through to
     * the keyed maps.
     */
    private var deepLinkHandler: (DeepLink) -> Boolean = { false }
    private var webLink: ((String) -> Unit)? = null
    private val deepLinks: MutableMap<String, (DeepLink) -> Unit> = mutableMapOf()
    private val legacyDeepLinks: MutableMap<String, (JSONObject) -> Unit> = mutableMapOf()
    /**
     * This initializer runs before the init block because it is declared earlier, so trackData can
     * use it during construction.
     */
    private val trackingProviderSchema =
        appContext.getString(R.string.ic_notification__tracking_provider_schema)

    init {
        // This is assigned before the device-state check below, because trackData tags with
        // deviceId.
        deviceId = EmailBuilder.deviceId(appContext.filesDir)
        // OneSignal Initialization
        OneSignal.initWithContext(appContext)
        OneSignal.setAppId(appId)

        // Notifications opened before the handler was set are delivered to it when it is set
        OneSignal.setNotificationOpenedHandler { openedResult ->
            handleNotification(openedResult)
        }

        subscriptionObserver = OSSubscriptionObserver { stateChanges ->
            onSubscriptionChanged(stateChanges)
        }
        OneSignal
            .addSubscriptionObserver(subscriptionObserver)

        // Reports only a user id that already exists; a device that is not yet registered is
        // reported later through onSubscriptionChanged.
        OneSignal
            .getDeviceState()
            ?.let { it.userId?.let { userId -> trackData(userId) } }
    }

    override fun setup(completion: (() -> Unit)?) {
        // The SDK is already set up in the constructor, so the completion runs immediately on the
        // caller's thread.
        completion?.invoke()
    }

    private fun onSubscriptionChanged(stateChanges: OSSubscriptionStateChanges) {
        // The callback also receives null ids, while tracking below runs only for non-null ones.
        onUserChangedCallback?.invoke(stateChanges.to.userId)
        stateChanges.to.userId?.let { trackData(it) }
    }

    override fun addOnUserChangedCallback(callback: (String?) -> Unit) {
        // Delivers the current id, which may be null, right away, so the caller does not wait for
        // a subscription change.
        callback.invoke(
            OneSignal
                .getDeviceState()
                ?.userId
        )
        onUserChangedCallback = callback
    }

    override fun addTag(key: String, value: String?, completion: ((Boolean) -> Unit)?) {
        addTags(mapOf(key to value), completion)
    }

    fun addTags(tags: Map<String, String?>, completion: ((Boolean) -> Unit)?) {
        val json = JSONObject()

        tags.forEach {
            // A null value is sent as the string "true", so mapOf("vip" to null) sends
            // {"vip":"true"}.
            val value = it.value ?: "true"
            json.put(it.key, value)
        }

        OneSignal.sendTags(json, object : OneSignal.ChangeTagsUpdateHandler {
            override fun onSuccess(response: JSONObject?) {
                completion?.invoke(true)
            }

            override fun onFailure(error: OneSignal.SendTagsError?) {
                completion?.invoke(false)
                error?.message?.let { Timber.e(it) }
            }
        })
    }

    fun clearTags(completion: ((Boolean) -> Unit)?) {
        // If the SDK returns null tags or no names, removeTags is never called and the completion
        // never runs.
        OneSignal.getTags { tags ->
            tags
                ?.names()
                ?.let { names ->
                    val filteredNames = mutableListOf<String>()
                    for (i in 0 until names.length()) {
                        // Names that are not strings are skipped, so only string keys are deleted.
                        val name = names[i] as? String
                        if (name != null) {
                            filteredNames.add(name)
                        }
                    }
                    removeTags(filteredNames, completion)
                }
        }
    }

    fun disableNotifications() {
        // The argument is the disable flag, so true turns push off.
        OneSignal.disablePush(true)
    }

    fun enableNotifications() {
        OneSignal.disablePush(false)
    }

    fun isSubscribed(): Boolean {
        return OneSignal.getDeviceState()?.isSubscribed ?: false
    }

    fun registerDeepLink(key: String, block: (DeepLink) -> Unit) {
        deepLinks[key] = block
    }

    fun registerDeepLinkHandler(handler: (DeepLink) -> Boolean) {
        deepLinkHandler = handler
    }

    fun registerLegacyDeepLink(key: String, block: (JSONObject?) -> Unit) {
        legacyDeepLinks[key] = block
    }

    fun registerWebLink(block: (String?) -> Unit) {
        webLink = block
    }

    fun removeTag(tag: String, completion: ((Boolean) -> Unit)?) {
        val handler = object : OneSignal.ChangeTagsUpdateHandler {
            override fun onSuccess(response: JSONObject?) {
                completion?.invoke(true)
            }

            override fun onFailure(error: OneSignal.SendTagsError?) {
                completion?.invoke(false)
                error?.message?.let { Timber.e(it) }
            }
        }

        OneSignal.deleteTag(tag, handler)
    }

    fun removeTags(tags: List<String>, completion: ((Boolean) -> Unit)?) {
        OneSignal.deleteTags(tags, object : OneSignal.ChangeTagsUpdateHandler {
            override fun onSuccess(response: JSONObject?) {
                completion?.invoke(true)
            }

            override fun onFailure(error: OneSignal.SendTagsError?) {
                completion?.invoke(false)
                error?.message?.let { Timber.e(it) }
            }
        })
    }

    /**
     * Every report first re-sends the device-id tag and then sends a provider event to the
     * tracker.
     */
    private fun trackData(userId: String) {
        // Track deviceId
        addTag("belralin_device_uuid", deviceId, null)

        // Report the OneSignal user id to the tracker
        try {
            TrackingHub.INSTANCE.manager.trackEvent(
                trackingProviderSchema,
                mapOf(
                    "provider" to "onesignal",
                    "providerId" to userId
                )
            )
        } catch (e: ConcurrentModificationException) {
            // Only ConcurrentModificationException is caught and logged; any other exception from
            // the tracker propagates to the caller, which may be the constructor.
            CrashLogger.e(e)
        }
    }

    private fun handleNotification(openedResult: OSNotificationOpenedResult) {
        val notification = openedResult.notification

        // 1. Tracking
        TrackingHub.INSTANCE.broadcaster.broadcast(
            TimingEvent(
                NotificationData(
                    notification.notificationId,
                    notification.title ?: "",
                    notification.body ?: "",
                    notification.launchURL
                )
            )
        )

        // 2. Read the deep link from the notification data
        val deepLinkString = notification.additionalData?.optString("deepLink")
        // optString returns an empty string for a missing key, and the blank check below turns
        // that case into no deep link.
        val deeplinkIdentifier = DeepLinkConfig.deeplinkIdentifier

        // 3. Parse the deep link string into a DeepLink
        val deepLink = deepLinkString?.let { dlString ->
            if (dlString.isBlank()) return@let null

            // Clean prefix (e.g. "app://")
            val prefix = "$deeplinkIdentifier://"
            val cleanValue = dlString.trim().removePrefix(prefix)
            val parts = cleanValue.split("/")

            if (parts.isNotEmpty()) {
                DeepLink.AppDeepLink(
                    dlString,
                    parts.first(),
                    parts.getOrNull(1)
                )
            } else null
        }

        // 4. Call the registered handler first
        if (deepLink != null && deepLinkHandler(deepLink)) {
            // Returning true stops routing, so the keyed, legacy and web fallbacks are not tried.
            return // Handled by the registered handler
        }

        // 5. Fallback: Specific Registered Deep Links
        if (deepLink != null && deepLinks[deepLink.key] != null) {
            // The keyed lookup runs only when the general handler returned false.
            deepLinks[deepLink.key]?.invoke(deepLink)
            return
        }

        // 6. Legacy fallback
        val legacyKey = notification.additionalData?.optString(DeepLinkConfig.legacyDeeplinkKey)
        if (legacyKey != null && legacyDeepLinks.containsKey(legacyKey)) {
            // The legacy block receives the whole additionalData object rather than a parsed
            // DeepLink.
            legacyDeepLinks[legacyKey]?.invoke(notification.additionalData)
            return
        }

        // 7. Web/URL Fallback
        val url = notification.additionalData?.optString("url").takeUnless { it.isNullOrEmpty() } ?: notification.launchURL
        if (!url.isNullOrEmpty()) {
            // If no web-link block is registered, the URL is dropped without any handling.
            webLink?.invoke(url)
        }
    }
}
