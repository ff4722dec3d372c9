/*
 * Serializable record of one match event: only time and type are required, and every other field
 * defaults to null, so input without those keys still decodes.
 */
package com.cysanix.opta.football.core.models

import kotlinx.serialization.Serializable

@Serializable
data class Event(
    val time: String,
    val type: String,

    // optional fields
    val eventTimestamp: String? = null,
    val period: String? = null,
    val minute: Int? = null,
    val second: Int? = null,
    val teamId: String? = null,
    val goalDetails: GoalDetails? = null,
    val bookingDetails: BookingDetails? = null,
    val substitutionDetails: SubstitutionDetails? = null
)
