package com.cysanix.opta.football.core;

/**
 * Teams that have their own colour in the match screens, looked up by the feed's team id. No team
 * is listed, so every lookup returns null and the views fall back to their colour resources.
 */
public enum Team {
    ;

    private final String id;
    private final int primaryColor;

    Team(String id, int primaryColor) {
        this.id = id;
        this.primaryColor = primaryColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public static Team fromId(String id) {
        for (Team team : values()) {
            if (team.id.equals(id)) {
                return team;
            }
        }
        return null;
    }
}
