/*
 * Serializable wrapper whose single property, serialized under the name data, holds a
 * StandingsData value.
 */
package com.cysanix.opta.footballstandings.models

import kotlinx.serialization.Serializable

@Serializable
data class StandingsResponse(var data: StandingsData)
