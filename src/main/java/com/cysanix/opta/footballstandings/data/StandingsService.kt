/*
 * Declares the Retrofit call that fetches a competition's standings table as an RxJava Observable.
 */
package com.cysanix.opta.footballstandings.data

import com.cysanix.opta.footballstandings.models.StandingsResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StandingsService {

    /**
     * Retrofit leaves the season query parameter out when it is null.
     */
    @GET("v1/tables/{competitionId}")
    fun standings(@Path("competitionId") competitionId: String,
                  @Query("season") season: String? = null): Observable<StandingsResponse>
}
