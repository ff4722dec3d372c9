/*
 * Read-only views of a poll's answer options, the message an option can show after a vote, and the
 * poll's layout and theme settings.
 */
package com.cysanix.bridge.core.domain.models

interface BridgePollOption {
    val label: String?
    val teamName: String?
    val uiIndex: Int
    val imageUrl: String?
    val postVoteMessage: BridgePollMessage?
    val votes: Int
    /**
     * id and selected are non-null, like uiIndex and votes, so each implementation has to supply
     * them.
     */
    val id: String
    val selected: Boolean
    val videoType: String?
    val videoId: String?
}

/**
 * Each part is optional: a link with its text, a plain message, and a nested content block.
 */
interface BridgePollMessage {
    val link: String?
    val linkText: String?
    val message: String?
    val content: BridgeContentBlock?
}

/**
 * layout is the one required setting; the image orientation and the theme may be null.
 */
interface BridgePollUiConfig {
    val layout: BridgeThemeOrientation
    val optionImageOrientation: BridgeThemeImageOrientation?
    val theme: BridgePollTheme?
}

/**
 * Poll theme; colours are unparsed strings.
 */
interface BridgePollTheme {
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
    val optionFont: BridgeThemeFont?
    val optionRadius: BridgeThemeRadius?
    val selectedOptionFontColor: String?
    val selectedOptionBackgroundColor: String?
    val selectedOptionBorderColor: String?
    val unselectedOptionFontColor: String?
    val unselectedOptionBackgroundColor: String?
    val unselectedOptionBorderColor: String?
    val checkIconBackgroundColor: String?
    val checkIconBorderColor: String?
}

/**
 * The three poll kinds; BridgePoll.type is non-null, so every poll has one of them.
 */
enum class BridgePollType {
    POLL,
    QUIZ,
    PREDICTOR
}
