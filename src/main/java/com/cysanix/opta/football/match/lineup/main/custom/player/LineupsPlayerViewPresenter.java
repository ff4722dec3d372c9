/*
 * Fills one player marker on the lineup pitch from a Player: setPlayer runs setShirt,
 * setSubstitutions and setEvents in that order. Each step calls a view setter only when its data
 * is present and qualifies; none of them clears a marker, so absent or false data leads to no
 * call.
 */
package com.cysanix.opta.football.match.lineup.main.custom.player;

import com.cysanix.opta.football.core.models.Player;
import com.cysanix.opta.football.core.models.PlayerStats;

import kotlin.jvm.internal.Intrinsics;

public final class LineupsPlayerViewPresenter {
    private final ILineupsPlayerView view;

    public LineupsPlayerViewPresenter(ILineupsPlayerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    public final ILineupsPlayerView getView() {
        return this.view;
    }

    /**
     * Each marker is checked separately, so a captain who scored and was booked gets three calls.
     * Goals only count as above zero or not, so two goals still give a single setGoal.
     */
    public final void setEvents(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        PlayerStats stats = player.getPlayerStats();
        if (stats != null) {
            Number goals = stats.getGoals();
            if (goals != null && goals.intValue() > 0) {
                this.getView().setGoal();
            }
        }

        // areEqual against Boolean.TRUE treats null the same as false, so an unknown flag shows no
        // marker.
        if (Intrinsics.areEqual(player.getCaptain(), Boolean.TRUE)) {
            this.view.setCaptain();
        }

        if (Intrinsics.areEqual(player.getBooked(), Boolean.TRUE)) {
            this.view.setYellowCard();
        }

        if (Intrinsics.areEqual(player.getSentOff(), Boolean.TRUE)) {
            this.view.setRedCard();
        }
    }

    public final void setPlayer(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.setShirt(player);
        this.setSubstitutions(player);
        this.setEvents(player);
    }

    public final void setShirt(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        Boolean playsHome = player.getPlaysHome();
        // A missing home flag is passed as false, so such a player gets the tint chosen for the
        // away side.
        int tint = this.view.getTintColor(player.getTeamId(), playsHome != null ? playsHome.booleanValue() : false);
        this.view.setTintColor(tint);
        this.view.setShirtNumberColor(tint);
        this.view.setName(player.getFormationName());
        this.view.setShirtNumber(String.valueOf(player.getShirtNumber()));
    }

    public final void setSubstitutions(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        PlayerStats stats = player.getPlayerStats();
        Integer subsOnCount = stats != null ? stats.getSubsOn() : null;
        // Only a count of exactly 1 marks the player; null stats, zero or any other count give no
        // marker.
        boolean subson = subsOnCount != null && subsOnCount.intValue() == 1;
        if (subson) {
            this.view.setSubOn();
        }

        // The sub-off check looks up the stats again on its own, so one player can show both the
        // sub-on and the sub-off marker.
        PlayerStats stats1 = player.getPlayerStats();
        Integer subsOffCount = stats1 != null ? stats1.getSubsOff() : null;
        boolean subsOff = subsOffCount != null && subsOffCount.intValue() == 1;
        if (subsOff) {
            this.view.setSubOff();
        }
    }
}
