/*
 * Groups optional font, colour, radius, border and background settings for styling a button.
 */
package com.cysanix.bridge.core.domain.models

data class BridgeButtonTheme(
    val buttonFont: BridgeThemeFont?,
    val buttonFontColor: String?,
    val buttonRadius: BridgeThemeRadius?,
    val buttonBorderColor: String?,
    val buttonBackgroundColor: String?
)
