/*
 * Holds a typed identifier as a pair of type and value strings.
 */
package com.cysanix.notification.tags.core.data.models

data class AssociatedId(
    val type: String,
    val value: String
)
