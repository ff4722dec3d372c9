/*
 * Serializable record pairing a team id with a qualification type and the reason for it; all three
 * fields are mutable strings.
 */
package com.cysanix.opta.footballstandings.models

import kotlinx.serialization.Serializable

@Serializable
data class StandingsQualification (var type: String, var teamId: String, var reason: String)
