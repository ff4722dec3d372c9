/*
 * Request body listing tag names whose deletion is requested.
 */
package com.cysanix.notification.tags.core.data.models

internal data class ApiDeleteTagsRequest(val tagNames: List<String>)
