/*
 * Defines the string keys for cricket, rugby and football alerts and groups them into one list per
 * sport, built once in the static initialiser. Every key constant appears in exactly one list: 4
 * cricket, 10 rugby and 13 football. Rugby keys carry an "RU" infix, so "bookingAlert" and
 * "bookingRUAlert" stay distinct across sports.
 */
package com.cysanix.notification.tags.core.data.models;

import java.util.Arrays;

import java.util.List;

public final class AlertConstantsKt {
    /**
     * Shared by all callers, because each getter returns the same instance rather than a copy.
     */
    private static final List<String> cricketAlertList;
    private static final List<String> rugbyAlertList;
    private static final List<String> footBallAlertList;
    public static final String CRICKET_ALERT_WICKET = "wicketAlert";
    public static final String CRICKET_ALERT_TOSS = "tossAlert";
    public static final String RUGBY_ALERT_PENALTY = "penaltyRUAlert";
    public static final String RUGBY_ALERT_SUBSTITUTION = "substitutionRUAlert";
    public static final String RUGBY_ALERT_BOOKING = "bookingRUAlert";
    public static final String RUGBY_ALERT_TRY = "tryRUAlert";
    public static final String RUGBY_ALERT_CONVERSION = "conversionRUAlert";
    public static final String RUGBY_ALERT_DROP_GOAL = "dropGoalRUAlert";
    public static final String FOOTBALL_ALERT_GOAL = "goalAlert";
    public static final String FOOTBALL_ALERT_LINEUP = "lineupAlert";
    public static final String CRICKET_ALERT_RESULTS = "resultAlert";
    public static final String CRICKET_ALERT_SESSIONS = "sessionsAlert";
    public static final String RUGBY_ALERT_LINEUP = "lineUpRUAlert";
    public static final String FOOTBALL_ALERT_KICKOFF = "kickoffAlert";
    public static final String FOOTBALL_ALERT_YELLOW_CARD = "yellowCardAlert";
    public static final String FOOTBALL_ALERT_RED_CARD = "redCardAlert";
    public static final String FOOTBALL_ALERT_HALF_TIME = "halfTimeAlert";
    public static final String FOOTBALL_ALERT_FULL_TIME = "fullTimeAlert";
    public static final String FOOTBALL_ALERT_STATE = "stateAlert";
    public static final String FOOTBALL_ALERT_BOOKING = "bookingAlert";
    public static final String FOOTBALL_ALERT_MISSED_PENALTY = "missedPenaltyAlert";
    public static final String FOOTBALL_ALERT_CHECKIN_REMINDER = "checkinReminderAlert";
    public static final String FOOTBALL_ALERT_ABANDONED = "abandonedAlert";
    public static final String FOOTBALL_ALERT_POSTPONE = "postponedAlert";
    public static final String RUGBY_ALERT_STATE = "stateRUAlert";
    public static final String RUGBY_ALERT_PENALTY_TRY = "penaltyTryRUAlert";
    public static final String RUGBY_ALERT_KICKOFF = "kickOffRUAlert";

    /**
     * The list comes from Arrays.asList, so add or remove throws UnsupportedOperationException,
     * while set would change it for every caller.
     */
    public static final List<String> getCricketAlertList() {
        return cricketAlertList;
    }

    public static final List<String> getRugbyAlertList() {
        return rugbyAlertList;
    }

    public static final List<String> getFootBallAlertList() {
        return footBallAlertList;
    }

    static {
        // List order differs from declaration order; for example, the cricket list is wicket,
        // results, sessions, then toss.
        cricketAlertList = Arrays.asList(new String[]{CRICKET_ALERT_WICKET, CRICKET_ALERT_RESULTS, CRICKET_ALERT_SESSIONS, CRICKET_ALERT_TOSS});
        rugbyAlertList = Arrays.asList(new String[]{RUGBY_ALERT_PENALTY, RUGBY_ALERT_SUBSTITUTION, RUGBY_ALERT_BOOKING, RUGBY_ALERT_TRY, RUGBY_ALERT_CONVERSION, RUGBY_ALERT_DROP_GOAL, RUGBY_ALERT_STATE, RUGBY_ALERT_LINEUP, RUGBY_ALERT_PENALTY_TRY, RUGBY_ALERT_KICKOFF});
        // Football keys have no sport infix, unlike the rugby ones, so a key's spelling alone
        // tells the two sports apart.
        footBallAlertList = Arrays.asList(new String[]{FOOTBALL_ALERT_GOAL, FOOTBALL_ALERT_LINEUP, FOOTBALL_ALERT_KICKOFF, FOOTBALL_ALERT_YELLOW_CARD, FOOTBALL_ALERT_RED_CARD, FOOTBALL_ALERT_HALF_TIME, FOOTBALL_ALERT_FULL_TIME, FOOTBALL_ALERT_STATE, FOOTBALL_ALERT_BOOKING, FOOTBALL_ALERT_MISSED_PENALTY, FOOTBALL_ALERT_CHECKIN_REMINDER, FOOTBALL_ALERT_ABANDONED, FOOTBALL_ALERT_POSTPONE});
    }
}
