/*
 * Retrofit endpoints to list polls, fetch one poll and post an answer, all as suspend calls. The
 * leading slashes make each path resolve from the host root, dropping any path in the base URL.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface BridgePollService {

    @GET("/v2/polls")
    suspend fun getPolls(
        @Header("Authorization") token: String,
        @Query("clientId") clientId: String,
        @Query("tags") tags: String,
        @Query(value = "linkedIds", encoded = true) linkedIds: String,
        @Query("type") type: BridgePollType,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): NetworkResponse<List<BridgeApiPoll>>

    /**
     * The nullable token lets Retrofit omit the Authorization header when it is null.
     */
    @GET("/v2/polls/{pollId}")
    suspend fun getPoll(
        @Header("Authorization") token: String?,
        @Path("pollId") pollId: String
    ): NetworkResponse<BridgeApiPoll>

    /**
     * Returns a raw Retrofit Response, so callers read success from its status code.
     */
    @POST("/v1/polls/{pollId}/answer")
    suspend fun voteOnPoll(
        @Header("Authorization") token: String,
        @Path("pollId") pollId: String,
        @Body answer: BridgeApiPollAnswer
    ): Response<Unit>
}
