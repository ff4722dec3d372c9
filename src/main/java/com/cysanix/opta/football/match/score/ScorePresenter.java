/*
 * Turns a Match into what a score header view shows: team images, names and scores, kickoff date,
 * competition name, a short time or status label, a progress value and per-team style overrides.
 * onMatchSet reads every field null-safely and calls the view setters in turn.
 * getAppropriateTimeString chooses the label from status and period, using isGameOngoing and the
 * two penalty formatters, and handleProgress updates progress only for live matches. The presenter
 * keeps no state beyond its view.
 */
package com.cysanix.opta.football.match.score;

import com.cysanix.opta.football.core.Competition;
import com.cysanix.opta.football.core.models.Match;
import com.cysanix.opta.football.core.models.MatchModelKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ScorePresenter implements ScoreContract.Presenter {
    private final ScoreContract.View view;

    public final ScoreContract.View getView() {
        return this.view;
    }

    @Override
    public void onMatchSet(Match match) {
        // A null match or team passes nulls for image, name and score. The image is whatever
        // MatchModelKt.default_ returns for the team's image urls when those exist.
        this.view.setHomeTeam(match != null && match.getHomeTeam() != null && match.getHomeTeam().getImageUrls() != null ? MatchModelKt.default_(match.getHomeTeam().getImageUrls()) : null, match != null && match.getHomeTeam() != null ? match.getHomeTeam().getName() : null, match != null && match.getHomeTeam() != null ? match.getHomeTeam().getScore() : null);
        this.view.setAwayTeam(match != null && match.getAwayTeam() != null && match.getAwayTeam().getImageUrls() != null ? MatchModelKt.default_(match.getAwayTeam().getImageUrls()) : null, match != null && match.getAwayTeam() != null ? match.getAwayTeam().getName() : null, match != null && match.getAwayTeam() != null ? match.getAwayTeam().getScore() : null);
        // The date is formatted as an abbreviated weekday, then day/month without leading zeros,
        // in the device locale; a missing kickoff becomes empty text.
        String dateText = match != null && match.getKickoff() != null ? new SimpleDateFormat("EEE d/M", Locale.getDefault()).format(match.getKickoff()) : null;
        this.view.setDate(dateText == null ? "" : dateText);
        ScoreContract.View competitionView = this.view;
        Competition competition = match != null ? match.getCompetition() : null;
        String fullName = competition != null ? competition.getFullName() : null;
        String competitionName;
        // A missing competition or full name is shown as empty text rather than null.
        if (fullName != null) {
            competitionName = fullName;
        } else {
            competitionName = "";
        }

        competitionView.setCompetition(competitionName);
        ScoreContract.View timeView = this.view;
        String status = match != null ? match.getStatus() : null;
        String period = match != null ? match.getPeriod() : null;
        Integer minute = match != null ? match.getMinute() : null;
        Date kickoff = match != null ? match.getKickoff() : null;
        // Penalty scores for both teams are passed so the label can show a shoot-out or a final
        // penalty result.
        timeView.setTime(this.getAppropriateTimeString(status, period, minute, kickoff, match != null && match.getHomeTeam() != null ? match.getHomeTeam().getPenaltyScore() : null, match != null && match.getAwayTeam() != null ? match.getAwayTeam().getPenaltyScore() : null));
        this.handleProgress(match != null ? match.getStatus() : null, match != null ? match.getMinute() : null);
        this.view.overrideStyleIfApplicable(match != null && match.getHomeTeam() != null ? match.getHomeTeam().getId() : null, true);
        this.view.overrideStyleIfApplicable(match != null && match.getAwayTeam() != null ? match.getAwayTeam().getId() : null, false);
    }

    @Override
    public String getAppropriateTimeString(String status, String period, Integer minute, Date kickoff, Integer homePenaltyScore, Integer awayPenaltyScore) {
        String timeText = "";
        String formatted;
        // Branches are tried in order, so a live match in a playing half is caught by
        // isGameOngoing before the HT, ET, EHT and penalty checks, which only match periods that
        // isGameOngoing rejects. areEqual compares null-safely, so a null status or period simply
        // fails each test.
        if (Intrinsics.areEqual(status, ScoreContract.MatchStatus.FIXTURE.getStatus())) {
            if (kickoff != null) {
                // A fixture shows its kickoff in 24-hour time, for example 19:45, or empty text
                // when there is no kickoff.
                formatted = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(kickoff);
            } else {
                formatted = null;
            }

            if (formatted != null) {
                timeText = formatted;
            }
        } else if (this.isGameOngoing(status, period)) {
            formatted = minute != null ? minute.toString() : null;
            if (formatted != null) {
                timeText = formatted;
            }
            // The apostrophe is added even when minute is null, giving just "'", while minute 67
            // gives "67'".
            timeText = timeText + "'";
        } else if (Intrinsics.areEqual(status, ScoreContract.MatchStatus.LIVE.getStatus()) && Intrinsics.areEqual(period, ScoreContract.MatchPeriod.HT.getPeriod())) {
            timeText = "HT";
        } else if (Intrinsics.areEqual(status, ScoreContract.MatchStatus.LIVE.getStatus()) && Intrinsics.areEqual(period, ScoreContract.MatchPeriod.ET.getPeriod())) {
            timeText = "ET";
        } else if (Intrinsics.areEqual(status, ScoreContract.MatchStatus.LIVE.getStatus()) && Intrinsics.areEqual(period, ScoreContract.MatchPeriod.EXTRAHT.getPeriod())) {
            timeText = "EHT";
        } else if (Intrinsics.areEqual(status, ScoreContract.MatchStatus.LIVE.getStatus()) && Intrinsics.areEqual(period, ScoreContract.MatchPeriod.PENALTY.getPeriod())) {
            timeText = this.getPenaltiesString(homePenaltyScore, awayPenaltyScore);
        } else if (!Intrinsics.areEqual(status, ScoreContract.MatchStatus.RESULT.getStatus()) && !Intrinsics.areEqual(period, ScoreContract.MatchPeriod.FT.getPeriod())) {
            if (Intrinsics.areEqual(period, ScoreContract.MatchPeriod.POSTPONED.getPeriod())) {
                timeText = "POSTP";
            } else if (Intrinsics.areEqual(period, ScoreContract.MatchPeriod.ABANDONED.getPeriod())) {
                timeText = "ABAND";
            }
        } else {
            // A RESULT status or an FT period ends up here, showing the penalty result when both
            // penalty scores exist.
            timeText = this.getFTString(homePenaltyScore, awayPenaltyScore);
        }

        return timeText;
    }

    @Override
    public void handleProgress(String status, Integer minute) {
        if (Intrinsics.areEqual(status, ScoreContract.MatchStatus.LIVE.getStatus())) {
            // Non-live matches leave the progress untouched, and a live match without a minute
            // sets it to 0.
            this.view.setProgress(minute != null ? minute.intValue() : 0);
        }

    }

    @Override
    public boolean isGameOngoing(String status, String period) {
        Boolean inPlayingPeriod;
        if (period != null) {
            // With a period, a match counts as ongoing only if it is live and in one of the four
            // playing halves of normal or extra time.
            inPlayingPeriod = Intrinsics.areEqual(status, ScoreContract.MatchStatus.LIVE.getStatus()) && (Intrinsics.areEqual(period, ScoreContract.MatchPeriod.H1.getPeriod()) || Intrinsics.areEqual(period, ScoreContract.MatchPeriod.H2.getPeriod()) || Intrinsics.areEqual(period, ScoreContract.MatchPeriod.EXTRAH1.getPeriod()) || Intrinsics.areEqual(period, ScoreContract.MatchPeriod.EXTRAH2.getPeriod()));
        } else {
            inPlayingPeriod = null;
        }

        // Without a period, any live match counts as ongoing.
        Boolean ongoing;
        if (inPlayingPeriod != null) {
            ongoing = inPlayingPeriod.booleanValue();
        } else {
            ongoing = Intrinsics.areEqual(status, ScoreContract.MatchStatus.LIVE.getStatus());
        }

        return ongoing;
    }

    @Override
    public String getFTString(Integer homePenalties, Integer awayPenalties) {
        // Both scores are needed for the penalty form: 4 and 3 give "4 PEN 3", while a null on
        // either side falls back to "FT".
        return homePenalties != null && awayPenalties != null ? homePenalties + " PEN " + awayPenalties : "FT";
    }

    @Override
    public String getPenaltiesString(Integer homePenalties, Integer awayPenalties) {
        // Uses the same format as getFTString but falls back to "PEN" while the shoot-out has no
        // full score.
        return homePenalties != null && awayPenalties != null ? homePenalties + " PEN " + awayPenalties : "PEN";
    }

    public ScorePresenter(ScoreContract.View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
