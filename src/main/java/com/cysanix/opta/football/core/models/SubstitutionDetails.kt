package com.cysanix.opta.football.core.models

import kotlinx.serialization.Serializable

@Serializable
data class SubstitutionDetails(
        val playerSubOff: Player?, // the player substituted off
        val playerSubOn: Player?  // the player subbed on
) {
    /**
     * Declared outside the constructor, so data-class equality, copy and toString ignore it.
     */
    var minute: Int? = null
}
