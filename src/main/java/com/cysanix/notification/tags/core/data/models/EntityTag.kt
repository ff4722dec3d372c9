/*
 * Entity tag model for BridgeMapper; unlike DeviceTag, expiry has no default.
 */
package com.cysanix.notification.tags.core.data.models

import tags.BridgeMapper

data class EntityTag(
    override val name: String,
    override val value: Any,
    override val expiry: String?
): BridgeMapper
