package com.cysanix.notification.helper.onesignal

import android.content.Context
import app.broadcast.NotificationData
import app.broadcast.TimingEvent
import com.onesignal.b3_2
import com.onesignal.p2_2
import com.onesignal.q2_2
import com.onesignal.x1_2
import core.DeepLinkConfig
import app.deeplink.DeepLink
import logging.CrashLogger
import notification.NotificationHelper
import org.json.JSONObject
import tracker.TrackingHub
import app.util2.EmailBuilder
import java.util.ConcurrentModificationException

internal class OneSignalHelper(
    appContext: Context,
    appId: String
) : NotificationHelper {

    private val deviceId: String
    private var subscriptionObserver: p2_2? = null
    private var onUserChangedCallback: ((String?) -> Unit)? = null
    /**
     * The default returns false, so without a registered handler every deep link falls through to
     * the key map.
     */
    private var deepLinkHandler: (DeepLink) -> Boolean = { false }
    private var webLink: ((String) -> Unit)? = null
    private val deepLinks: MutableMap<String, (DeepLink) -> Unit> = mutableMapOf()
    private val legacyDeepLinks: MutableMap<String, (JSONObject) -> Unit> = mutableMapOf()
    private val trackingProviderSchema =
        appContext.getString(R.string.ic_notification__tracking_provider_schema)

    init {
        deviceId = EmailBuilder.readDeviceId(appContext.filesDir)
        // OneSignal Initialization
        b3_2.F(appContext)
        b3_2.V(appId)

        b3_2.n_2 = b3_2.OSNotificationOpenedHandler { openedResult ->
            handleNotification(openedResult)
        }

        // Deliver notifications that were opened before the handler was set
        if (b3_2.o) {
            b3_2.k()
        }

        subscriptionObserver = p2_2 { stateChanges ->
            onSubscriptionChanged(stateChanges)
        }
        b3_2
            .d(subscriptionObserver)

        b3_2
            .r()
            ?.let { it.b?.let { userId -> trackData(userId) } }
    }

    override fun setup(completion: (() -> Unit)?) {
        // All setup happens in the constructor, so completion runs synchronously.
        completion?.invoke()
    }

    private fun onSubscriptionChanged(stateChanges: q2_2) {
        // The callback also gets null values, but tracking runs only for a non-null id.
        onUserChangedCallback?.invoke(stateChanges.b.k)
        stateChanges.b.k?.let { trackData(it) }
    }

    override fun addOnUserChangedCallback(callback: (String?) -> Unit) {
        // The callback is called at once with the current value, then replaces any earlier
        // callback, because only one is kept.
        callback.invoke(
            b3_2
                .r()
                ?.b
        )
        onUserChangedCallback = callback
    }

    override fun addTag(key: String, value: String?, completion: ((Boolean) -> Unit)?) {
        addTags(mapOf(key to value), completion)
    }

    fun addTags(tags: Map<String, String?>, completion: ((Boolean) -> Unit)?) {
        val json = JSONObject()

        tags.forEach {
            // A null value is sent as the string "true". For example, addTag("x", null) sends
            // {"x":"true"}.
            val value = it.value ?: "true"
            json.put(it.key, value)
        }

        b3_2.U(json, object : b3_2.o_2 {
            override fun onSuccess(response: JSONObject?) {
                completion?.invoke(true)
            }

            override fun onFailure(error: b3_2.y_2?) {
                completion?.invoke(false)
                error?.a?.let { CrashLogger.logError(it) }
            }
        })
    }

    fun clearTags(completion: ((Boolean) -> Unit)?) {
        b3_2.y { tags ->
            tags
                ?.names()
                ?.let { names ->
                    val filteredNames = mutableListOf<String>()
                    for (i in 0 until names.length()) {
                        // Non-string names are skipped.
                        val name = names[i] as? String
                        if (name != null) {
                            filteredNames.add(name)
                        }
                    }
                    // If there are no tags or no names, this call is never made and completion is
                    // never invoked.
                    removeTags(filteredNames, completion)
                }
        }
    }

    fun disableNotifications() {
        b3_2.i(true)
    }

    fun enableNotifications() {
        b3_2.i(false)
    }

    fun isSubscribed(): Boolean {
        return b3_2.r()?.a ?: false
    }

    fun registerDeepLink(key: String, block: (DeepLink) -> Unit) {
        // Registering the same key again replaces the earlier block.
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
        val handler = object : b3_2.o_2 {
            override fun onSuccess(response: JSONObject?) {
                completion?.invoke(true)
            }

            override fun onFailure(error: b3_2.y_2?) {
                completion?.invoke(false)
                error?.a?.let { CrashLogger.logError(it) }
            }
        }

        if (!b3_2.Y("deleteTag()")) {
            b3_2.h(arrayListOf(tag), handler)
        }
    }

    fun removeTags(tags: List<String>, completion: ((Boolean) -> Unit)?) {
        b3_2.h(tags, object : b3_2.o_2 {
            override fun onSuccess(response: JSONObject?) {
                completion?.invoke(true)
            }

            override fun onFailure(error: b3_2.y_2?) {
                completion?.invoke(false)
                error?.a?.let { CrashLogger.logError(it) }
            }
        })
    }

    private fun trackData(userId: String) {
        // Track deviceId
        addTag("belralin_device_uuid", deviceId, null)

        // Report the OneSignal user id to the tracker
        try {
            TrackingHub.instance.manager.track(
                trackingProviderSchema,
                mapOf(
                    "provider" to "onesignal",
                    "providerId" to userId
                )
            )
        } catch (e: ConcurrentModificationException) {
            // Only this exception is caught. Any other exception from track propagates to the
            // caller.
            CrashLogger.recordException(e)
        }
    }

    private fun handleNotification(openedResult: x1_2) {
        val notification = openedResult.c

        // 1. Tracking
        TrackingHub.instance.broadcaster.events.post(
            TimingEvent(
                NotificationData(
                    notification.d,
                    notification.g ?: "",
                    notification.h ?: "",
                    notification.n
                )
            )
        )

        // 2. Read the deep link from the notification data
        val deepLinkString = notification.i?.optString("deepLink")
        val deeplinkIdentifier = DeepLinkConfig.deeplinkIdentifier

        // 3. Parse the deep link string into a DeepLink
        val deepLink = deepLinkString?.let { dlString ->
            if (dlString.isBlank()) return@let null

            // Clean prefix (e.g. "app://")
            val prefix = "$deeplinkIdentifier://"
            val cleanValue = dlString.trim().removePrefix(prefix)
            val parts = cleanValue.split("/")

            // split always returns at least one element, so this branch is always taken. Segments
            // after the second are dropped.
            if (parts.isNotEmpty()) {
                DeepLink.AppDeepLink(
                    value = dlString,
                    key = parts.first(),
                    id = parts.getOrNull(1)
                )
            } else null
        }

        // 4. Call the registered handler first
        if (deepLink != null && deepLinkHandler(deepLink)) {
            return // Handled by the registered handler
        }

        // 5. Fallback: Specific Registered Deep Links
        if (deepLink != null && deepLinks[deepLink.key] != null) {
            deepLinks[deepLink.key]?.invoke(deepLink)
            return
        }

        // 6. Legacy fallback
        val legacyKey = notification.i?.optString(DeepLinkConfig.legacyDeeplinkKey)
        if (legacyKey != null && legacyDeepLinks.containsKey(legacyKey)) {
            legacyDeepLinks[legacyKey]?.invoke(notification.i)
            return
        }

        // 7. Web/URL Fallback
        val url = notification.i?.optString("url") ?: notification.n
        if (!url.isNullOrEmpty()) {
            webLink?.invoke(url)
        }
    }
}
