/*
 * Turns each team's formation code and player list into what the pitch view draws. setup handles
 * home and then away: it asks the repository for a layout id, then getPlayers reorders the players
 * for that formation, and the view is called only when both results are non-null. Each
 * per-formation method copies indices 0 to 10 of the input into a new list in a fixed order, so
 * any players after index 10 are dropped and the input list is only read. The presenter holds no
 * state beyond the view and repository passed in.
 */
package com.cysanix.opta.football.match.lineup.main.custom.pitch;

import android.annotation.SuppressLint;

import kotlin.collections.CollectionsKt;

import com.cysanix.opta.football.core.models.Player;
import com.cysanix.opta.football.match.lineup.data.LineupsPitchRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LineupsPitchPresenter {
    private final ILineupsPitchView view;
    /**
     * Supplies the layout id for a formation code; a null result means that side is not drawn at
     * all.
     */
    private final LineupsPitchRepository repository;

    /**
     * Both collaborators are required; the Kotlin null checks throw here at construction rather
     * than later on first use.
     */
    public LineupsPitchPresenter(ILineupsPitchView view, LineupsPitchRepository repository) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.view = view;
        this.repository = repository;
    }

    // Reorders the players for the given formation; returns null for unknown formations.
    @SuppressLint("RestrictedApi")
    public final List<Player> getPlayers(String formation, List<Player> players) {
        // The players list must be non-null even when the formation is null, because this check
        // runs before the formation test.
        Intrinsics.checkNotNullParameter(players, "players");
        // A null formation skips the switch and returns null, just like an unmatched one. Matching
        // is exact and case-sensitive, so "343" and "343d" are separate entries with different
        // orders. Each order picks from 11 starters, so a side with fewer (no lineup yet) gets none.
        if (formation != null && players.size() >= 11) {
            // Matching is by String equals, so a code written differently, such as "4-4-2" with
            // dashes, falls to default and yields null even if the repository has a layout for it.
            switch (formation) {
                case "343":
                    return this.getPlayers343(players);
                case "352":
                    return this.getPlayers352(players);
                case "433":
                    return this.getPlayers433(players);
                case "442":
                    return this.getPlayers442(players);
                case "451":
                    return this.getPlayers451(players);
                case "532":
                    return this.getPlayers532(players);
                case "541":
                    return this.getPlayers541(players);
                case "3142":
                    return this.getPlayers3142(players);
                case "3241":
                    return this.getPlayers3241(players);
                case "3331":
                    return this.getPlayers3331(players);
                case "3412":
                    return this.getPlayers3412(players);
                case "3421":
                    return this.getPlayers3421(players);
                case "343d":
                    return this.getPlayers343d(players);
                case "3511":
                    return this.getPlayers3511(players);
                case "4132":
                    return this.getPlayers4132(players);
                case "4141":
                    return this.getPlayers4141(players);
                case "4222":
                    return this.getPlayers4222(players);
                case "4231":
                    return this.getPlayers4231(players);
                case "4240":
                    return this.getPlayers4240(players);
                case "4312":
                    return this.getPlayers4312(players);
                case "4321":
                    return this.getPlayers4321(players);
                case "4411":
                    return this.getPlayers4411(players);
                case "41212":
                    return this.getPlayers41212(players);
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * These public methods do no size check of their own: a list shorter than 11 throws
     * IndexOutOfBoundsException from get, which getPlayers avoids by checking the size first.
     * Every order keeps index 0 in the first slot.
     */
    public final List<Player> getPlayers3142(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        // Three-back orders begin with indices 0, 4, 3, 5; 3412 alone uses 0, 3, 5, 4. The
        // remaining slots are what tell the three-back shapes apart.
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(4), players.get(3), players.get(5), players.get(7), players.get(2), players.get(10), players.get(1), players.get(6), players.get(9), players.get(8)});
    }

    public final List<Player> getPlayers3241(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(4), players.get(3), players.get(5), players.get(2), players.get(1), players.get(7), players.get(10), players.get(6), players.get(9), players.get(8)});
    }

    public final List<Player> getPlayers3331(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(4), players.get(3), players.get(5), players.get(7), players.get(2), players.get(1), players.get(6), players.get(10), players.get(9), players.get(8)});
    }

    public final List<Player> getPlayers3412(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(3), players.get(5), players.get(4), players.get(2), players.get(7), players.get(1), players.get(6), players.get(8), players.get(10), players.get(9)});
    }

    public final List<Player> getPlayers3421(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(4), players.get(3), players.get(5), players.get(2), players.get(7), players.get(1), players.get(6), players.get(10), players.get(9), players.get(8)});
    }

    /**
     * Differs from 3421 only in the last three slots: 343 ends with indices 8, 10, 9, while 3421
     * ends with 10, 9, 8.
     */
    public final List<Player> getPlayers343(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(4), players.get(3), players.get(5), players.get(2), players.get(7), players.get(1), players.get(6), players.get(8), players.get(10), players.get(9)});
    }

    /**
     * Same as 343 except that slots 4 and 5 hold indices 7 then 2 instead of 2 then 7.
     */
    public final List<Player> getPlayers343d(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(4), players.get(3), players.get(5), players.get(7), players.get(2), players.get(1), players.get(6), players.get(8), players.get(10), players.get(9)});
    }

    public final List<Player> getPlayers3511(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        // Differs from 352 only in its last two slots, which hold indices 9, 8 here and 8, 9 in
        // 352.
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(4), players.get(3), players.get(5), players.get(10), players.get(2), players.get(7), players.get(1), players.get(6), players.get(9), players.get(8)});
    }

    public final List<Player> getPlayers352(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(4), players.get(3), players.get(5), players.get(10), players.get(2), players.get(7), players.get(1), players.get(6), players.get(8), players.get(9)});
    }

    /**
     * Four-back orders all begin with indices 0, 2, 5, 1, 4; 41212 differs from 4312 only by
     * ending with 8, 9 instead of 9, 8.
     */
    public final List<Player> getPlayers41212(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(2), players.get(5), players.get(1), players.get(4), players.get(3), players.get(10), players.get(6), players.get(7), players.get(8), players.get(9)});
    }

    public final List<Player> getPlayers4132(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        // 4132 and 4222 match in the first nine slots and swap the last two: 9, 8 here and 8, 9 in
        // 4222.
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(2), players.get(5), players.get(1), players.get(4), players.get(3), players.get(7), players.get(10), players.get(6), players.get(9), players.get(8)});
    }

    public final List<Player> getPlayers4141(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(2), players.get(5), players.get(1), players.get(4), players.get(3), players.get(10), players.get(9), players.get(6), players.get(7), players.get(8)});
    }

    public final List<Player> getPlayers4222(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(2), players.get(5), players.get(1), players.get(4), players.get(3), players.get(7), players.get(10), players.get(6), players.get(8), players.get(9)});
    }

    public final List<Player> getPlayers4231(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(2), players.get(5), players.get(1), players.get(4), players.get(3), players.get(7), players.get(9), players.get(10), players.get(6), players.get(8)});
    }

    public final List<Player> getPlayers4240(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(2), players.get(5), players.get(1), players.get(4), players.get(3), players.get(7), players.get(10), players.get(9), players.get(6), players.get(8)});
    }

    public final List<Player> getPlayers4312(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(2), players.get(5), players.get(1), players.get(4), players.get(3), players.get(10), players.get(6), players.get(7), players.get(9), players.get(8)});
    }

    public final List<Player> getPlayers4321(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(2), players.get(5), players.get(1), players.get(4), players.get(3), players.get(6), players.get(7), players.get(10), players.get(9), players.get(8)});
    }

    public final List<Player> getPlayers433(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        // Slot 5 holds index 3 here, as in most four-back orders; 4411, 442 and 451 instead place
        // index 3 later in the list.
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(2), players.get(5), players.get(1), players.get(4), players.get(3), players.get(7), players.get(6), players.get(8), players.get(10), players.get(9)});
    }

    public final List<Player> getPlayers4411(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(2), players.get(5), players.get(1), players.get(4), players.get(10), players.get(7), players.get(6), players.get(3), players.get(9), players.get(8)});
    }

    public final List<Player> getPlayers442(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        // Worked example: with players p0 to p10 this returns p0, p2, p5, p1, p4, p10, p7, p6, p3,
        // p8, p9; 4411 differs only by ending with p9, p8.
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(2), players.get(5), players.get(1), players.get(4), players.get(10), players.get(7), players.get(6), players.get(3), players.get(8), players.get(9)});
    }

    public final List<Player> getPlayers451(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(2), players.get(5), players.get(1), players.get(4), players.get(9), players.get(10), players.get(7), players.get(6), players.get(3), players.get(8)});
    }

    /**
     * Five-back orders begin with indices 0, 4, 2, 3, 1, 5; 532 and 541 share that prefix and
     * differ only in the last five slots.
     */
    public final List<Player> getPlayers532(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(4), players.get(2), players.get(3), players.get(1), players.get(5), players.get(7), players.get(10), players.get(6), players.get(8), players.get(9)});
    }

    public final List<Player> getPlayers541(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        return CollectionsKt.listOf(new Player[]{players.get(0), players.get(4), players.get(2), players.get(3), players.get(1), players.get(5), players.get(10), players.get(9), players.get(6), players.get(7), players.get(8)});
    }

    public final ILineupsPitchView getView() {
        return this.view;
    }

    /**
     * Home and away are handled independently: if one side has no layout, an unlisted formation or
     * fewer than 11 players, the other side is still set, and the view gets no call for the side
     * that failed.
     */
    public final void setup(String homeFormation, List<Player> homePlayers, String awayFormation, List<Player> awayPlayers) {
        Intrinsics.checkNotNullParameter(homePlayers, "homePlayers");
        Intrinsics.checkNotNullParameter(awayPlayers, "awayPlayers");
        // The layout is looked up first, and getPlayers runs only when one exists, so a formation
        // without a layout never reaches the reordering.
        Number formationLayout = this.repository.getFormationLayout(homeFormation);
        if (formationLayout != null) {
            int layoutId = formationLayout.intValue();
            List<Player> players = getPlayers(homeFormation, homePlayers);
            // Null here means the repository knows the formation but getPlayers does not list it,
            // or the side has fewer than 11 players.
            if (players != null) {
                this.getView().setHomeFormation(layoutId, homeFormation, players);
            }
        }

        // Repeats the home steps for the away side, with its own layout lookup and its own null
        // checks.
        Number awayFormationLayout = this.repository.getFormationLayout(awayFormation);
        if (awayFormationLayout != null) {
            int layoutId = awayFormationLayout.intValue();
            List<Player> players = getPlayers(awayFormation, awayPlayers);
            if (players != null) {
                this.getView().setAwayFormation(layoutId, awayFormation, players);
            }
        }
    }
}
