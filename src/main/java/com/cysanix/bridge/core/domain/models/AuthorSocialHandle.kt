/*
 * Pairs one social handle with its provider and an optional link.
 */
package com.cysanix.bridge.core.domain.models

data class AuthorSocialHandle(
    val provider: BridgeAuthorHandle,
    val handle: String,
    val link: String?
)
