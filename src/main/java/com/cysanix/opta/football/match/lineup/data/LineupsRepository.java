/*
 * Wraps one match and exposes what the lineups screens need from it: team ids, names and
 * formations, the raw player lists, and the match events. The constructor turns a null events list
 * into an empty one. It also starts every derived list (bookings, substitutions, and the
 * formation, list and substitute players for each side) empty. Those lists are then replaced whole
 * through their setters. Home and away values are read from the match's teams on each call rather
 * than stored.
 */
package com.cysanix.opta.football.match.lineup.data;

import com.cysanix.opta.football.core.models.BookingDetails;
import com.cysanix.opta.football.core.models.Event;
import com.cysanix.opta.football.core.models.Match;
import com.cysanix.opta.football.core.models.Player;
import com.cysanix.opta.football.core.models.SubstitutionDetails;
import com.cysanix.opta.football.core.models.Team;
import com.cysanix.opta.football.core.models.TeamStats;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A repository for each of the match lineup data provided by Opta.
 */
public final class LineupsRepository {
    /**
     * Set once in the constructor; the team getters read through it every time.
     */
    private final Match match;
    private final List<Event> matchEvents;
    /**
     * These eight lists hold nothing until a caller stores results through the setters, and each
     * getter returns whichever list was last set.
     */
    private List<BookingDetails> bookingEvents;
    private List<SubstitutionDetails> substitutionEvents;
    private List<Player> homeFormationPlayers;
    private List<Player> awayFormationPlayers;
    private List<Player> homeListPlayers;
    private List<Player> awayListPlayers;
    private List<Player> homeSubs;
    private List<Player> awaySubs;

    public final Match getMatch() {
        return this.match;
    }

    public final List<Event> getMatchEvents() {
        return this.matchEvents;
    }

    public final List<BookingDetails> getBookingEvents() {
        return this.bookingEvents;
    }

    /**
     * Replaces the list reference whole; a null argument throws instead of being stored.
     */
    public final void setBookingEvents(List<BookingDetails> bookingEvents) {
        Intrinsics.checkNotNullParameter(bookingEvents, "<set-?>");
        this.bookingEvents = bookingEvents;
    }

    public final List<SubstitutionDetails> getSubstitutionEvents() {
        return this.substitutionEvents;
    }

    public final void setSubstitutionEvents(List<SubstitutionDetails> substitutionEvents) {
        Intrinsics.checkNotNullParameter(substitutionEvents, "<set-?>");
        this.substitutionEvents = substitutionEvents;
    }

    public final List<Player> getHomeFormationPlayers() {
        return this.homeFormationPlayers;
    }

    public final void setHomeFormationPlayers(List<Player> homeFormationPlayers) {
        Intrinsics.checkNotNullParameter(homeFormationPlayers, "<set-?>");
        this.homeFormationPlayers = homeFormationPlayers;
    }

    public final List<Player> getAwayFormationPlayers() {
        return this.awayFormationPlayers;
    }

    public final void setAwayFormationPlayers(List<Player> awayFormationPlayers) {
        Intrinsics.checkNotNullParameter(awayFormationPlayers, "<set-?>");
        this.awayFormationPlayers = awayFormationPlayers;
    }

    public final List<Player> getHomeListPlayers() {
        return this.homeListPlayers;
    }

    public final void setHomeListPlayers(List<Player> homeListPlayers) {
        Intrinsics.checkNotNullParameter(homeListPlayers, "<set-?>");
        this.homeListPlayers = homeListPlayers;
    }

    public final List<Player> getAwayListPlayers() {
        return this.awayListPlayers;
    }

    public final void setAwayListPlayers(List<Player> awayListPlayers) {
        Intrinsics.checkNotNullParameter(awayListPlayers, "<set-?>");
        this.awayListPlayers = awayListPlayers;
    }

    public final List<Player> getHomeSubs() {
        return this.homeSubs;
    }

    public final void setHomeSubs(List<Player> homeSubs) {
        Intrinsics.checkNotNullParameter(homeSubs, "<set-?>");
        this.homeSubs = homeSubs;
    }

    public final List<Player> getAwaySubs() {
        return this.awaySubs;
    }

    public final void setAwaySubs(List<Player> awaySubs) {
        Intrinsics.checkNotNullParameter(awaySubs, "<set-?>");
        this.awaySubs = awaySubs;
    }

    private final Team getHomeTeam() {
        return this.match.getHomeTeam();
    }

    public final String getHomeTeamId() {
        return this.getHomeTeam().getId();
    }

    public final String getHomeTeamName() {
        return this.getHomeTeam().getName();
    }

    /**
     * Returns null when the home team has no team stats, and LineupsPitchRepository maps a null
     * formation to the empty-state layout.
     */
    public final String getHomeFormation() {
        TeamStats teamStats = this.getHomeTeam().getTeamStats();
        return teamStats != null ? teamStats.getFormation() : null;
    }

    /**
     * Falls back to an empty list when the team has no players, so callers can iterate without a
     * null check.
     */
    public final List<Player> getHomePlayersRaw() {
        List<Player> players = this.getHomeTeam().getPlayers();
        if (players == null) {
            players = CollectionsKt.emptyList();
        }

        return players;
    }

    private final Team getAwayTeam() {
        return this.match.getAwayTeam();
    }

    /**
     * Reads the away team straight from the match, which gives the same result as going through
     * getAwayTeam.
     */
    public final String getAwayTeamId() {
        return this.match.getAwayTeam().getId();
    }

    public final String getAwayTeamName() {
        return this.getAwayTeam().getName();
    }

    /**
     * Mirrors getHomeFormation for the away side, returning null when there are no team stats.
     */
    public final String getAwayFormation() {
        TeamStats teamStats = this.getAwayTeam().getTeamStats();
        return teamStats != null ? teamStats.getFormation() : null;
    }

    public final List<Player> getAwayPlayersRaw() {
        List<Player> players = this.getAwayTeam().getPlayers();
        if (players == null) {
            players = CollectionsKt.emptyList();
        }

        return players;
    }

    /**
     * Throws when match is null; the stored match is never replaced afterwards.
     */
    public LineupsRepository(Match match) {
        Intrinsics.checkNotNullParameter(match, "match");
        this.match = match;
        // A null events list is replaced with an empty one here, so matchEvents is never null.
        List<Event> events = this.match.getEvents();
        if (events == null) {
            events = CollectionsKt.emptyList();
        }

        this.matchEvents = events;
        // Each derived list starts empty, so every getter returns a non-null list before the
        // setters run.
        this.bookingEvents = CollectionsKt.emptyList();
        this.substitutionEvents = CollectionsKt.emptyList();
        this.homeFormationPlayers = CollectionsKt.emptyList();
        this.homeListPlayers = CollectionsKt.emptyList();
        this.homeSubs = CollectionsKt.emptyList();
        this.awayFormationPlayers = CollectionsKt.emptyList();
        this.awayListPlayers = CollectionsKt.emptyList();
        this.awaySubs = CollectionsKt.emptyList();
    }
}
