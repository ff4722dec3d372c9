/*
 * Request body describing one device for an upsert. Platform defaults to "ANDROID", and every
 * other field is nullable, so callers can send partial device information.
 */
package com.cysanix.notification.tags.core.data.models

internal data class ApiUpsertDeviceRequest(
        val deviceId: String?,
        val platform: String = "ANDROID",
        val appVersion: String?,
        val osVersion: String?,
        val sessionCount: Int?,
        val duration: Int?,
        val language: String?,
        val location: List<Double>?,
        val lastSession: String?,
        val associatedIds: List<AssociatedId>?,
        val tags: List<DeviceTag>?
)
