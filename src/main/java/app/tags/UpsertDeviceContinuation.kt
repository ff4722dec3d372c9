/*
 * Registers or updates this device with the tags service, then syncs the local tag table. A
 * preferences flag picks create or update, and a create rejected with DeviceExistsException falls
 * back to update. Local tags are then either replaced by the server's list or extended with the
 * passed tags.
 */
package app.tags

import androidx.core.content.edit
import app.network.DeviceExistsException
import app.network.validate
import com.cysanix.notification.tags.core.data.models.ApiUpsertDeviceRequest
import com.cysanix.notification.tags.core.data.models.AssociatedId
import com.cysanix.notification.tags.core.data.models.DeviceTag

internal suspend fun DeviceTagsRepository.upsertDevice(
    deviceId: String?,
    longitude: Double?,
    latitude: Double?,
    appVersion: String?,
    osVersion: String?,
    sessionCount: Int?,
    duration: Int?,
    language: String?,
    lastSession: String?,
    associatedIds: List<AssociatedId>?,
    tags: List<DeviceTag>?,
    overwriteLocalTags: Boolean,
) {
    // Location is sent only when both coordinates exist, latitude first: 52.5 and 13.4 give [52.5,
    // 13.4].
    val location =
        if (latitude != null && longitude != null) listOf(latitude, longitude) else null
    val upsertDeviceRequest = ApiUpsertDeviceRequest(
        deviceId = deviceId,
        appVersion = appVersion,
        osVersion = osVersion,
        sessionCount = sessionCount,
        duration = duration,
        language = language,
        location = location,
        lastSession = lastSession,
        associatedIds = associatedIds,
        tags = tags,
    )

    val isDeviceCreated = prefs.getBoolean("NOTIFICATION_TAGS_IS_DEVICE_CREATED", false)
    if (!isDeviceCreated) {
        try {
            tagsService.createDevice(apiKey, upsertDeviceRequest).validate()
            // The flag is set only after validate() passes, so a failed create is tried again on
            // the next call.
            prefs.edit { putBoolean("NOTIFICATION_TAGS_IS_DEVICE_CREATED", true) }
        } catch (ide: Throwable) {
            // The flag stays unset on this path, so later calls again try create before updating.
            if (ide is DeviceExistsException) {
                tagsService.updateDevice(
                    apiKey,
                    deviceId,
                    serverKey,
                    upsertDeviceRequest,
                )
            } else throw ide
        }
    } else {
        tagsService.updateDevice(apiKey, deviceId, serverKey, upsertDeviceRequest)
    }

    if (overwriteLocalTags) {
        // Fetches with the repository's own deviceId, not the parameter.
        val remoteTags = tagsService.getTags(apiKey, this.deviceId).data
        tagsDao.deleteAllAndInsertTags(remoteTags.map { it.toEntityTag() })
    } else {
        // Null tags leave local storage unchanged.
        tags?.let { newTags ->
            tagsDao.insertTags(newTags.map { it.toEntityTag() })
        }
    }
}
