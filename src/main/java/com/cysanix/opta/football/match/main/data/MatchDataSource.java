/*
 * Source of match data as RxJava Singles: a team's current match across a list of competition
 * codes, a match by id, or its commentary; it also exposes a MatchService.
 */
package com.cysanix.opta.football.match.main.data;

import com.cysanix.opta.football.core.MatchService;
import com.cysanix.opta.football.core.models.CommentaryData;
import com.cysanix.opta.football.core.models.Match;

import io.reactivex.Single;

import java.util.List;

public interface MatchDataSource {
    MatchService getMatchService();

    Single<Match> getCurrentMatch(String teamId, List<String> compCodes);

    Single<Match> getMatch(String matchId);

    Single<CommentaryData> getCommentary(String matchId);
}
