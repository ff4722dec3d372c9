/*
 * Tag record with name, any-typed value and optional expiry string.
 */
package com.cysanix.notification.tags.core.data.models

import tags.BridgeMapper

internal data class ApiTag(
        override val name: String,
        override val value: Any,
        override val expiry: String?
) : BridgeMapper
