/*
 * Author data of an article as read-only views: name, title, picture and social accounts, each
 * account naming its network from a fixed set.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeAuthor {
    val name: String?
    val title: String?
    val imageUrl: String?
    val socialHandles: List<BridgeAuthorHandles>?
}

interface BridgeAuthorHandles {
    val provider: BridgeAuthorHandle
    val handle: String
    val link: String?
}

enum class BridgeAuthorHandle {
    FACEBOOK,
    LINKEDIN,
    PINTEREST,
    REDDIT,
    TWITTER,
    WHATSAPP,
    YOUTUBE,
    TWITCH
}
