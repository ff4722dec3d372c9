/*
 * Builds DeviceTag instances whose value is the enabled flag, naming each from a TagKind prefix
 * plus an id or from a given name. An optional Date becomes the expiry string via Date.format,
 * which renders it with BACKEND_DATE_PATTERN through CommonUtils.
 */
@file:JvmName("DeviceTagKt")

package com.cysanix.notification.tags.core.data.models

import app.core.CommonUtils
import java.util.Date
import tags.TagKind

/**
 * The name is the prefix directly joined to the id with no separator; a null date leaves expiry
 * null.
 */
fun createFixtureTag(fixtureId: String, type: TagKind, enabled: Boolean = true, date: Date? = null): DeviceTag {
    return DeviceTag(
        name = type.fixturePrefix + fixtureId,
        value = enabled,
        expiry = date?.format()
    )
}

fun createTeamTag(teamId: String, type: TagKind, enabled: Boolean = true, date: Date? = null): DeviceTag {
    return DeviceTag(
        name = type.teamPrefix + teamId,
        value = enabled,
        expiry = date?.format()
    )
}

fun createAlertTag(name: String, enabled: Boolean = true, date: Date? = null): DeviceTag {
    return DeviceTag(
        name = name,
        value = enabled,
        expiry = date?.format()
    )
}

fun Date.format(): String {
    return CommonUtils.formatDate(this, BACKEND_DATE_PATTERN)
}

const val BACKEND_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
