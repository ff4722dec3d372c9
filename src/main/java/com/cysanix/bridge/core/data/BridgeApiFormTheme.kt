/*
 * A serializable theme record that supplies SyneLioTheme's title, caption, background and button
 * fonts, colors kept as strings, and radii, any of which may be null.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.SyneLioTheme
import com.cysanix.bridge.core.domain.models.BridgeThemeRadius
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so kotlinx.serialization treats every key as required unless
 * the decoder is configured otherwise, though each value may be null.
 */
@Serializable
data class BridgeApiFormTheme(
    override val titleFont: BridgeApiThemeFont?,
    override val titleFontColor: String?,
    override val captionFont: BridgeApiThemeFont?,
    override val captionFontColor: String?,
    override val backgroundColor: String?,
    override val backgroundBorderColor: String?,
    override val backgroundRadius: BridgeThemeRadius?,
    override val buttonFont: BridgeApiThemeFont?,
    override val buttonFontColor: String?,
    override val buttonRadius: BridgeThemeRadius?,
    override val buttonBorderColor: String?,
    override val buttonBackgroundColor: String?
) : SyneLioTheme
