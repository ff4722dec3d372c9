/*
 * Device tag model exposed through BridgeMapper; expiry defaults to null when omitted.
 */
package com.cysanix.notification.tags.core.data.models

import tags.BridgeMapper

data class DeviceTag(
    override val name: String,
    override val value: Any,
    override val expiry: String? = null
): BridgeMapper
