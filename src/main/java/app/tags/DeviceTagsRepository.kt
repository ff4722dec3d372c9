package app.tags

import android.content.SharedPreferences
import com.cysanix.notification.tags.core.data.TagsService

/**
 * What the device upsert needs: the device, the preferences that remember whether the device
 * was created, the tags server (the client id as apiKey, the server key for updates) and the
 * local tag store.
 */
internal class DeviceTagsRepository(
    val deviceId: String,
    val prefs: SharedPreferences,
    val tagsService: TagsService,
    val apiKey: String,
    val serverKey: String?,
    val tagsDao: TagsDao
)
