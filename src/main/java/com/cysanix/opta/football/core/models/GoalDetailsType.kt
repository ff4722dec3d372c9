/*
 * Serializable goal kinds, each read and written by its SerialName string.
 */
package com.cysanix.opta.football.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GoalDetailsType {
    @SerialName("Goal")
    GOAL,

    /**
     * The serialized text is Own, not OWN_GOAL.
     */
    @SerialName("Own")
    OWN_GOAL,

    @SerialName("Penalty")
    PENALTY
}
