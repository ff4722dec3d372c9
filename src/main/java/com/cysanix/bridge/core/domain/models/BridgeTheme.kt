/*
 * Theme vocabulary: a font contract, and fixed choices for corner radius, layout orientation,
 * image orientation and how linked ids combine.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeThemeFont {
    val url: String
    val name: String
    val size: Int
    val allCaps: Boolean
}

enum class BridgeThemeRadius {
    SHARP,
    SMOOTH,
    PILL
}

enum class BridgeThemeOrientation {
    HORIZONTAL,
    VERTICAL
}

enum class BridgeThemeImageOrientation {
    PORTRAIT,
    LANDSCAPE
}

enum class BridgeLinkedIdsOperator {
    AND,
    OR
}
