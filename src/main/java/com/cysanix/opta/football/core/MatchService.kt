/*
 * Declares Retrofit endpoints for match lists, single matches and commentary, each returning an
 * RxJava Single of the parsed response. Three methods share the v1/matches path with different
 * query sets. Retrofit drops any query parameter whose argument is null, so the null defaults
 * leave those filters out of the request.
 */
package com.cysanix.opta.football.core

import com.cysanix.opta.football.core.models.CommentaryResponse
import com.cysanix.opta.football.core.models.MatchResponse
import com.cysanix.opta.football.core.models.MatchesResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MatchService {

    /**
     * List arguments such as status are sent as one repeated parameter per element; an empty list
     * adds none.
     */
    @GET("v1/matches")
    fun matches(
        @Query("teamId") teamId: String? = null,
        @Query("status") status: List<String>,
        @Query("compId") compId: String? = null,
        @Query("sort") sort: String? = null,
        @Query("size") size: Int? = null,
        @Query("page") page: Int? = null,
        @Query("images") images: Boolean
    ): Single<MatchesResponse>

    @GET("v1/matches")
    fun getMatches(
            @Query("teamId") teamId: String? = null,
            @Query("status") status: List<String>,
            @Query("compId") compId: List<String>? = null,
            @Query("season") season: Int? = null,
            @Query("sort") sort: String? = null,
            @Query("size") size: Int? = null,
            @Query("page") page: Int? = null,
            @Query("from") from: String? = null,
            @Query("to") to: String? = null,
            @Query("images") images: Boolean
    ): Single<MatchesResponse>

    @GET("v1/matches/{matchId}")
    fun match(
        @Path("matchId") matchId: String
    ): Single<MatchResponse>

    /**
     * Uses the v2 path but parses the body as MatchesResponse, unlike match.
     */
    @GET("v2/matches/{matchId}")
    fun getMatchesV2(@Path("matchId") matchId: String): Single<MatchesResponse>

    /**
     * The status list is nullable without a default, so callers must pass it, using null to omit
     * the filter.
     */
    @GET("v1/matches/current")
    fun current(
        @Query("teamId") teamId: String,
        @Query("status") status: List<String>?,
        @Query("images") images: Boolean
    ): Single<MatchResponse>

    @GET("v1/matches/{matchId}/commentary")
    fun commentary(
        @Path("matchId") matchId: String
    ): Single<CommentaryResponse>

    /**
     * from and to are required here, while compId may be null to omit it.
     */
    @GET("v1/matches")
    fun getLiveScores(
        @Query("compId") compId: List<String>? = null,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("images") images: Boolean
    ): Single<MatchesResponse>

}
