/*
 * Decodes a standings response with kotlinx.serialization and checks two things: how a team's
 * group is looked up, and the goal difference worked out from goals for and against.
 */
package com.cysanix.opta.footballstandings

import com.cysanix.opta.footballstandings.models.StandingsResponse
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class StandingsModelsTest {
    /**
     * ignoreUnknownKeys lets the test JSON carry fields that the models don't declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private fun team(id: String, goalsFor: Int, goalsAgainst: Int) =
        """{"teamId":"$id","name":"T$id","goalsFor":$goalsFor,"goalsAgainst":$goalsAgainst,"imageUrls":null}"""

    @Test
    fun decodesStandingsAndFindsTheTeamsGroup() {
        val body = """{"data":{"competition":{"qualifications":null},"groups":[
            {"teams":[${team("1", 5, 2)}]},
            {"teams":[${team("2", 1, 4)}]}]}}"""
        val data = json.decodeFromString(StandingsResponse.serializer(), body).data

        assertEquals("2", data.getCurrentGroup("2").teams[0].teamId)
        // an unknown team falls back to the last group
        assertEquals(data.groups.last(), data.getCurrentGroup("99"))
        // Team 2 scored 1 and conceded 4, so its difference is 1 - 4 = -3.
        assertEquals(-3, data.groups[1].teams[0].goalDifference)
    }
}
