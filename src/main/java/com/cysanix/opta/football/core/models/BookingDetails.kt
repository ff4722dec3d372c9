package com.cysanix.opta.football.core.models

import kotlinx.serialization.Serializable

/**
 * Serialization still includes sentOff, which may be absent when decoding and then stays null.
 */
@Serializable
data class BookingDetails(
    val player: Player?,
) {
    // Kept out of the primary constructor, so equals, hashCode, toString and copy ignore it
    var sentOff: Boolean? = null
}
