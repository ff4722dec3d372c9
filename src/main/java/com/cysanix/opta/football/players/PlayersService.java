/*
 * Declares a Retrofit GET endpoint that fetches one team's players, sending the competition id as
 * a query parameter and returning an RxJava Observable.
 */
package com.cysanix.opta.football.players;

import com.cysanix.opta.football.players.models.PlayersResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PlayersService {
    @GET("v1/teams/{teamId}/players")
    Observable<PlayersResponse> players(@Path("teamId") String teamId, @Query("compId") String compId);
}
