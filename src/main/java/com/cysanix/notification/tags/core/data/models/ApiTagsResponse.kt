/*
 * Generic envelope whose payload sits under a single data field.
 */
package com.cysanix.notification.tags.core.data.models

internal data class ApiTagsResponse<T>(val data: T)
