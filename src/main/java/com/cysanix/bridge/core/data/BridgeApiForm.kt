/*
 * Serializable record that implements SyneLio, holding an id plus optional text, publish window,
 * theme, linked sources and hero media.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.SyneLio
import kotlinx.serialization.Serializable

/**
 * Of all the properties, only id is non-nullable.
 */
@Serializable
data class BridgeApiForm(
    override val id: String,
    override val title: String?,
    override val description: String?,
    override val publishFrom: String?,
    override val publishTo: String?,
    override val theme: BridgeApiFormTheme?,
    override val linkedIds: List<BridgeApiSource>?,
    override val heroMedia: BridgeApiHeroMedia?,
) : SyneLio
