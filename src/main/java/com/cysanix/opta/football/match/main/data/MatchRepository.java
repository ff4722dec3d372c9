/*
 * Fetches matches and commentary through a MatchService and returns RxJava Singles. Each public
 * method calls one service endpoint and maps the response to its getData() payload. The static
 * helpers do only that unwrapping. Nothing is cached here, so each call asks the service again.
 */
package com.cysanix.opta.football.match.main.data;

import com.cysanix.opta.football.core.MatchService;
import com.cysanix.opta.football.core.models.CommentaryData;
import com.cysanix.opta.football.core.models.CommentaryResponse;
import com.cysanix.opta.football.core.models.Match;
import com.cysanix.opta.football.core.models.MatchResponse;

import io.reactivex.Single;

import java.util.List;

public final class MatchRepository implements MatchDataSource {
    /**
     * Serves as the method reference for getCommentary's map. It simply delegates to the private
     * extractor.
     */
    public static CommentaryData toCommentaryData(CommentaryResponse commentaryResponse) {
        return extractCommentaryData(commentaryResponse);
    }

    public static Match toMatch(MatchResponse matchResponse) {
        return extractCurrentMatch(matchResponse);
    }

    private final MatchService matchService;

    public MatchRepository(MatchService matchService) {
        this.matchService = matchService;
    }

    @Override // com.cysanix.opta.football.match.main.data.MatchDataSource
    public MatchService getMatchService() {
        return this.matchService;
    }

    @Override // com.cysanix.opta.football.match.main.data.MatchDataSource
    public Single<Match> getCurrentMatch(String teamId, List<String> compCodes) {
        // teamId and compCodes go to the service unchanged, and the third argument is always true.
        Single<Match> map = getMatchService().current(teamId, compCodes, true).map(MatchRepository::toMatch);
        return map;
    }

    /**
     * If getData() returns null, RxJava's map signals a NullPointerException error instead of
     * emitting, because a Single cannot carry null. The same holds for the other two extractors.
     */
    private static final Match extractCurrentMatch(MatchResponse matchResponse) {
        return matchResponse.getData();
    }

    @Override // com.cysanix.opta.football.match.main.data.MatchDataSource
    public Single<Match> getMatch(String matchId) {
        Single<Match> map = getMatchService().match(matchId).map(response -> extractMatch(response));
        return map;
    }

    private static final Match extractMatch(MatchResponse matchResponse) {
        return matchResponse.getData();
    }

    @Override // com.cysanix.opta.football.match.main.data.MatchDataSource
    public Single<CommentaryData> getCommentary(String matchId) {
        Single<CommentaryData> map = getMatchService().commentary(matchId).map(MatchRepository::toCommentaryData);
        return map;
    }

    private static final CommentaryData extractCommentaryData(CommentaryResponse commentaryResponse) {
        return commentaryResponse.getData();
    }
}
