/*
 * MVP contract for the match score header. The presenter receives a Match through onMatchSet and
 * pushes date, competition, time text, progress and each team's crest, name and score to the view.
 */
package com.cysanix.opta.football.match.score

import com.cysanix.opta.football.core.models.Match
import com.cysanix.opta.football.fixtures.single.SingleFixtureContract
import java.util.Date

interface ScoreContract {

    interface View {
        fun setDate(date: String)
        fun setCompetition(competition: String)
        fun setTime(time: String)
        fun setProgress(progress: Int)
        /**
         * Every argument may be null, so the view must cope with a missing crest, name or score.
         */
        fun setHomeTeam(crestUrl: String?, teamName: String?, score: Int?)
        fun setAwayTeam(crestUrl: String?, teamName: String?, score: Int?)
        fun overrideStyleIfApplicable(teamId: String?, isHome: Boolean)
    }

    interface Presenter {
        fun onMatchSet(match: Match?)
        /**
         * All inputs are nullable but the result is not, so the presenter must produce text even
         * when status, minute or kickoff are absent.
         */
        fun getAppropriateTimeString(
            status: String?,
            period: String?,
            minute: Int?,
            kickoff: Date?,
            homePenaltyScore: Int?,
            awayPenaltyScore: Int?
        ): String
        fun handleProgress(status: String?, minute: Int?)
        fun isGameOngoing(status: String?, period: String?): Boolean
        fun getFTString(homePenalties: Int?, awayPenalties: Int?): String
        fun getPenaltiesString(homePenalties: Int?, awayPenalties: Int?): String
    }

    // The feed's Match.status and Match.period values; the fixtures cards read the same ones.
    enum class MatchStatus(val status: String) {
        /**
         * Each status string is taken from the fixtures contract rather than repeated, so the two
         * enums cannot drift apart.
         */
        FIXTURE(SingleFixtureContract.MatchStatus.FIXTURE.status),
        LIVE(SingleFixtureContract.MatchStatus.LIVE.status),
        RESULT(SingleFixtureContract.MatchStatus.RESULT.status)
    }

    /**
     * Each entry reuses the fixtures contract's period string; the set covers both halves,
     * half-time, extra time and its halves, penalties, full time, and postponed or abandoned
     * games.
     */
    enum class MatchPeriod(val period: String) {
        H1(SingleFixtureContract.MatchPeriod.H1.period),
        H2(SingleFixtureContract.MatchPeriod.H2.period),
        HT(SingleFixtureContract.MatchPeriod.HT.period),
        ET(SingleFixtureContract.MatchPeriod.ET.period),
        EXTRAHT(SingleFixtureContract.MatchPeriod.EXTRAHT.period),
        EXTRAH1(SingleFixtureContract.MatchPeriod.EXTRAH1.period),
        EXTRAH2(SingleFixtureContract.MatchPeriod.EXTRAH2.period),
        PENALTY(SingleFixtureContract.MatchPeriod.PENALTY.period),
        FT(SingleFixtureContract.MatchPeriod.FT.period),
        POSTPONED(SingleFixtureContract.MatchPeriod.POSTPONED.period),
        ABANDONED(SingleFixtureContract.MatchPeriod.ABANDONED.period)
    }
}
