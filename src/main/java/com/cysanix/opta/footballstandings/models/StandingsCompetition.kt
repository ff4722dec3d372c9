/*
 * Serializable competition model holding a list of qualifications that may be null.
 */
package com.cysanix.opta.footballstandings.models

import kotlinx.serialization.Serializable

@Serializable
data class StandingsCompetition(var qualifications: List<StandingsQualification>?)
