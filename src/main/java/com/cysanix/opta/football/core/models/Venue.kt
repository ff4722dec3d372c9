/*
 * Describes a match venue for kotlinx.serialization, where all three fields are nullable and
 * default to null, so an object may omit any of them.
 */
package com.cysanix.opta.football.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Venue(
    @SerialName("id")
    val id: Int? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("location")
    val location: String? = null
)
