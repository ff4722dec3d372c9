/*
 * Serializable data model that carries the BridgeThemeFont domain contract through kotlinx
 * serialization.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeThemeFont
import kotlinx.serialization.Serializable

/**
 * All four properties are non-null, and size is an unchecked Int.
 */
@Serializable
data class BridgeApiThemeFont(
    override val url: String,
    override val name: String,
    override val size: Int,
    override val allCaps: Boolean
) : BridgeThemeFont
