/*
 * Read-only shapes of a form and its styling. A form carries optional text, a publish window held
 * as strings, a theme, linked sources and hero media. Its theme gives fonts, colours and corner
 * radii for the title, caption, background and button.
 */
package com.cysanix.bridge.core.domain.models

/**
 * A form of the forms provider; BridgeApiForm is the wire form.
 */
interface SyneLio {
    /**
     * The only non-null member; every other form property may be absent.
     */
    val id: String
    val title: String?
    val description: String?
    val publishFrom: String?
    val publishTo: String?
    val theme: SyneLioTheme?
    val linkedIds: List<BridgeSource>?
    val heroMedia: BridgeHeroMedia?
}

interface SyneLioTheme {
    val titleFont: BridgeThemeFont?
    val titleFontColor: String?
    val captionFont: BridgeThemeFont?
    val captionFontColor: String?
    val backgroundColor: String?
    val backgroundBorderColor: String?
    val backgroundRadius: BridgeThemeRadius?
    val buttonFont: BridgeThemeFont?
    val buttonFontColor: String?
    val buttonRadius: BridgeThemeRadius?
    val buttonBorderColor: String?
    val buttonBackgroundColor: String?
}
