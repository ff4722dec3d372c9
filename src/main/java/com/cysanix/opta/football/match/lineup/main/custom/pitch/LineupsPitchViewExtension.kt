/*
 * Places eleven players onto a pitch view by finding row containers inside a root view and filling
 * the player slots of each row. Each public formation method reads a list ordered goalkeeper
 * first, then defence, midfield and attack, and hands consecutive indices to a private row helper
 * sized one to five. The helpers look up slot views by fixed ids and call setup on each one. A
 * null root or a missing row view skips that row, but indices 0 to 10 are read regardless, so the
 * list needs at least eleven entries or get throws IndexOutOfBoundsException; entries beyond index
 * 10 are ignored.
 */
package com.cysanix.opta.football.match.lineup.main.custom.pitch

import android.view.View
import com.cysanix.opta.football.core.models.Player
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.lineup.main.custom.player.LineupsPlayerView

/**
 * Has no instance members; every method lives in the companion, so callers write
 * LineupsPitchViewExtension.set442(view, players) without creating an object.
 */
class LineupsPitchViewExtension {
    companion object {
        /**
         * Fills a five-slot row. The parameter order is centre, left, left-centre, right,
         * right-centre, not left to right. In set352, for example, players[4] lands in player_c,
         * players[5] in player_l, players[6] in player_lc, players[7] in player_r and players[8]
         * in player_rc.
         */
        private fun setFormationCentreFive(
            view: View?,
            pc: Player,
            pl: Player,
            plc: Player,
            pr: Player,
            prc: Player
        ) {
            // The row is null when the root view was null or the inflated layout lacks that row
            // id, and the whole row is then skipped. The caller has already read these players
            // from the list before this check runs.
            if (view != null) {
                view.findViewById<LineupsPlayerView>(R.id.player_c).setup(pc)
                view.findViewById<LineupsPlayerView>(R.id.player_l).setup(pl)
                view.findViewById<LineupsPlayerView>(R.id.player_lc).setup(plc)
                view.findViewById<LineupsPlayerView>(R.id.player_r).setup(pr)
                view.findViewById<LineupsPlayerView>(R.id.player_rc).setup(prc)
            }
        }

        /**
         * Fills a four-slot row that has no centre slot, in the order left, left-centre, right,
         * right-centre. In set442 defence this puts players[1] in player_l, players[2] in
         * player_lc, players[3] in player_r and players[4] in player_rc. It fills midfield rows
         * and, in set4240, the attack row as well.
         */
        private fun setFormationCentreFour(
            view: View?,
            pl: Player,
            plc: Player,
            pr: Player,
            prc: Player
        ) {
            if (view != null) {
                view.findViewById<LineupsPlayerView>(R.id.player_l).setup(pl)
                view.findViewById<LineupsPlayerView>(R.id.player_lc).setup(plc)
                view.findViewById<LineupsPlayerView>(R.id.player_r).setup(pr)
                view.findViewById<LineupsPlayerView>(R.id.player_rc).setup(prc)
            }
        }

        /**
         * Fills a single-slot row using only player_c. It takes the goalkeeper in every formation,
         * plus any lone midfielder or attacker.
         */
        private fun setFormationCentreOne(view: View?, pc: Player) {
            if (view != null) {
                view.findViewById<LineupsPlayerView>(R.id.player_c).setup(pc)
            }
        }

        /**
         * Fills a three-slot row in the order centre, left, right, so the first of the three list
         * entries goes to the middle. In set433 attack, players[8] becomes player_c, players[9]
         * player_l and players[10] player_r.
         */
        private fun setFormationCentreThree(
            view: View?,
            pc: Player,
            pl: Player,
            pr: Player
        ) {
            if (view != null) {
                view.findViewById<LineupsPlayerView>(R.id.player_c).setup(pc)
                view.findViewById<LineupsPlayerView>(R.id.player_l).setup(pl)
                view.findViewById<LineupsPlayerView>(R.id.player_r).setup(pr)
            }
        }

        /**
         * Fills a two-slot row using only player_l and player_r, with the first of the two entries
         * on the left.
         */
        private fun setFormationCentreTwo(view: View?, pl: Player, pr: Player) {
            if (view != null) {
                view.findViewById<LineupsPlayerView>(R.id.player_l).setup(pl)
                view.findViewById<LineupsPlayerView>(R.id.player_r).setup(pr)
            }
        }

        /**
         * Fills rows of 1, 3, 1, 4 and 2, using indices 0 to 10 once each. The layout must contain
         * midfield_layout_0 and midfield_layout_1 rather than the unnumbered midfield_layout;
         * otherwise findViewById returns null and those rows stay empty.
         */
        fun set3142(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreThree(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
            setFormationCentreOne(view?.findViewById<View>(R.id.midfield_layout_0), players[4])
            setFormationCentreFour(view?.findViewById<View>(R.id.midfield_layout_1), players[5], players[6], players[7], players[8])
            setFormationCentreTwo(view?.findViewById<View>(R.id.attack_layout), players[9], players[10])
        }

        /**
         * Fills rows of 1, 3, 2, 4 and 1. Indices 4 and 5 go to midfield_layout_0, indices 6 to 9
         * go to the four-slot midfield_layout_1, and index 10 is the lone attacker.
         */
        fun set3241(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreThree(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
            setFormationCentreTwo(view?.findViewById<View>(R.id.midfield_layout_0), players[4], players[5])
            setFormationCentreFour(view?.findViewById<View>(R.id.midfield_layout_1), players[6], players[7], players[8], players[9])
            setFormationCentreOne(view?.findViewById<View>(R.id.attack_layout), players[10])
        }

        /**
         * After the goalkeeper, three three-slot rows take indices 1–3, 4–6 and 7–9, each with its
         * first index in the centre. Index 10 is the single attacker.
         */
        fun set3331(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreThree(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
            setFormationCentreThree(view?.findViewById<View>(R.id.midfield_layout_0), players[4], players[5], players[6])
            setFormationCentreThree(view?.findViewById<View>(R.id.midfield_layout_1), players[7], players[8], players[9])
            setFormationCentreOne(view?.findViewById<View>(R.id.attack_layout), players[10])
        }

        /**
         * The four-slot midfield_layout_0 takes indices 4 to 7, with no centre player. Index 8
         * sits alone in midfield_layout_1, and indices 9 and 10 form a two-slot attack.
         */
        fun set3412(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreThree(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
            setFormationCentreFour(view?.findViewById<View>(R.id.midfield_layout_0), players[4], players[5], players[6], players[7])
            setFormationCentreOne(view?.findViewById<View>(R.id.midfield_layout_1), players[8])
            setFormationCentreTwo(view?.findViewById<View>(R.id.attack_layout), players[9], players[10])
        }

        /**
         * Matches set3412 up to index 7. Midfield_layout_1 then holds two players (8 on the left,
         * 9 on the right), and index 10 alone fills attack.
         */
        fun set3421(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreThree(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
            setFormationCentreFour(view?.findViewById<View>(R.id.midfield_layout_0), players[4], players[5], players[6], players[7])
            setFormationCentreTwo(view?.findViewById<View>(R.id.midfield_layout_1), players[8], players[9])
            setFormationCentreOne(view?.findViewById<View>(R.id.attack_layout), players[10])
        }

        /**
         * Uses the unnumbered midfield_layout id, so it expects a layout with one midfield row.
         * Indices 4 to 7 fill that row with no centre slot, and 8 to 10 fill attack with index 8
         * in the centre.
         */
        fun set343(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreThree(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
            setFormationCentreFour(view?.findViewById<View>(R.id.midfield_layout), players[4], players[5], players[6], players[7])
            setFormationCentreThree(view?.findViewById<View>(R.id.attack_layout), players[8], players[9], players[10])
        }

        /**
         * Splits the midfield across three numbered rows of one, two and one (index 4, indices
         * 5–6, index 7), so the layout also needs midfield_layout_2. Attack then takes indices 8
         * to 10.
         */
        fun set343d(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreThree(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
            setFormationCentreOne(view?.findViewById<View>(R.id.midfield_layout_0), players[4])
            setFormationCentreTwo(view?.findViewById<View>(R.id.midfield_layout_1), players[5], players[6])
            setFormationCentreOne(view?.findViewById<View>(R.id.midfield_layout_2), players[7])
            setFormationCentreThree(view?.findViewById<View>(R.id.attack_layout), players[8], players[9], players[10])
        }

        /**
         * Five midfielders, indices 4 to 8, fill midfield_layout_0 with index 4 in the centre.
         * Index 9 sits alone in midfield_layout_1, and index 10 is the attacker.
         */
        fun set3511(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreThree(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
            setFormationCentreFive(view?.findViewById<View>(R.id.midfield_layout_0), players[4], players[5], players[6], players[7], players[8])
            setFormationCentreOne(view?.findViewById<View>(R.id.midfield_layout_1), players[9])
            setFormationCentreOne(view?.findViewById<View>(R.id.attack_layout), players[10])
        }

        /**
         * A single midfield_layout row takes five players, indices 4 to 8. Indices 9 and 10 fill a
         * two-slot attack.
         */
        fun set352(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreThree(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
            setFormationCentreFive(view?.findViewById<View>(R.id.midfield_layout), players[4], players[5], players[6], players[7], players[8])
            setFormationCentreTwo(view?.findViewById<View>(R.id.attack_layout), players[9], players[10])
        }

        /**
         * Four defenders take indices 1 to 4, with no centre slot. Midfield uses three rows of
         * one, two and one (index 5, indices 6–7, index 8), and indices 9 and 10 form the attack.
         */
        fun set41212(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreFour(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
            setFormationCentreOne(view?.findViewById<View>(R.id.midfield_layout_0), players[5])
            setFormationCentreTwo(view?.findViewById<View>(R.id.midfield_layout_1), players[6], players[7])
            setFormationCentreOne(view?.findViewById<View>(R.id.midfield_layout_2), players[8])
            setFormationCentreTwo(view?.findViewById<View>(R.id.attack_layout), players[9], players[10])
        }

        /**
         * Index 5 sits alone in midfield_layout_0. Indices 6 to 8 fill the three-slot
         * midfield_layout_1 with index 6 in the centre, and two attackers follow.
         */
        fun set4132(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreFour(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
            setFormationCentreOne(view?.findViewById<View>(R.id.midfield_layout_0), players[5])
            setFormationCentreThree(view?.findViewById<View>(R.id.midfield_layout_1), players[6], players[7], players[8])
            setFormationCentreTwo(view?.findViewById<View>(R.id.attack_layout), players[9], players[10])
        }

        /**
         * Fills rows of 1, 4, 1, 4 and 1. Both four-slot rows, indices 1–4 and 6–9, leave player_c
         * unused.
         */
        fun set4141(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreFour(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
            setFormationCentreOne(view?.findViewById<View>(R.id.midfield_layout_0), players[5])
            setFormationCentreFour(view?.findViewById<View>(R.id.midfield_layout_1), players[6], players[7], players[8], players[9])
            setFormationCentreOne(view?.findViewById<View>(R.id.attack_layout), players[10])
        }

        /**
         * After the goalkeeper and four defenders, three two-slot rows take indices 5–6, 7–8 and
         * 9–10, each left then right.
         */
        fun set4222(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreFour(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
            setFormationCentreTwo(view?.findViewById<View>(R.id.midfield_layout_0), players[5], players[6])
            setFormationCentreTwo(view?.findViewById<View>(R.id.midfield_layout_1), players[7], players[8])
            setFormationCentreTwo(view?.findViewById<View>(R.id.attack_layout), players[9], players[10])
        }

        /**
         * Fills rows of 1, 4, 2, 3 and 1. Index 7 is the centre of the three-slot
         * midfield_layout_1, and index 10 alone fills attack.
         */
        fun set4231(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreFour(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
            setFormationCentreTwo(view?.findViewById<View>(R.id.midfield_layout_0), players[5], players[6])
            setFormationCentreThree(view?.findViewById<View>(R.id.midfield_layout_1), players[7], players[8], players[9])
            setFormationCentreOne(view?.findViewById<View>(R.id.attack_layout), players[10])
        }

        /**
         * Has only one numbered midfield row, with indices 5 and 6. Attack uses the four-slot
         * helper for indices 7 to 10, so the attack row needs player_l, player_lc, player_r and
         * player_rc. The totals are 1+4+2+4 = 11.
         */
        fun set4240(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreFour(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
            setFormationCentreTwo(view?.findViewById<View>(R.id.midfield_layout_0), players[5], players[6])
            setFormationCentreFour(view?.findViewById<View>(R.id.attack_layout), players[7], players[8], players[9], players[10])
        }

        /**
         * Indices 5 to 7 fill the three-slot midfield_layout_0 with index 5 in the centre. Index 8
         * sits alone in midfield_layout_1, and two attackers follow.
         */
        fun set4312(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreFour(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
            setFormationCentreThree(view?.findViewById<View>(R.id.midfield_layout_0), players[5], players[6], players[7])
            setFormationCentreOne(view?.findViewById<View>(R.id.midfield_layout_1), players[8])
            setFormationCentreTwo(view?.findViewById<View>(R.id.attack_layout), players[9], players[10])
        }

        /**
         * Fills rows of 1, 4, 3, 2 and 1. Index 5 is the centre of midfield_layout_0, indices 8
         * and 9 fill midfield_layout_1, and index 10 is the attacker.
         */
        fun set4321(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreFour(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
            setFormationCentreThree(view?.findViewById<View>(R.id.midfield_layout_0), players[5], players[6], players[7])
            setFormationCentreTwo(view?.findViewById<View>(R.id.midfield_layout_1), players[8], players[9])
            setFormationCentreOne(view?.findViewById<View>(R.id.attack_layout), players[10])
        }

        /**
         * Uses the unnumbered midfield_layout id. Midfield takes indices 5 to 7 and attack takes 8
         * to 10, each three-slot row putting its first index in the centre.
         */
        fun set433(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreFour(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
            setFormationCentreThree(view?.findViewById<View>(R.id.midfield_layout), players[5], players[6], players[7])
            setFormationCentreThree(view?.findViewById<View>(R.id.attack_layout), players[8], players[9], players[10])
        }

        /**
         * The four-slot midfield_layout_0 takes indices 5 to 8. Index 9 sits alone in
         * midfield_layout_1, and index 10 alone fills attack.
         */
        fun set4411(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreFour(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
            setFormationCentreFour(view?.findViewById<View>(R.id.midfield_layout_0), players[5], players[6], players[7], players[8])
            setFormationCentreOne(view?.findViewById<View>(R.id.midfield_layout_1), players[9])
            setFormationCentreOne(view?.findViewById<View>(R.id.attack_layout), players[10])
        }

        /**
         * Two four-slot rows, indices 1–4 and 5–8, leave player_c empty. The unnumbered
         * midfield_layout id is used, and indices 9 and 10 fill attack.
         */
        fun set442(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreFour(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
            setFormationCentreFour(view?.findViewById<View>(R.id.midfield_layout), players[5], players[6], players[7], players[8])
            setFormationCentreTwo(view?.findViewById<View>(R.id.attack_layout), players[9], players[10])
        }

        /**
         * The unnumbered midfield_layout takes five players, indices 5 to 9, with index 5 in the
         * centre. Index 10 is the lone attacker.
         */
        fun set451(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreFour(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
            setFormationCentreFive(view?.findViewById<View>(R.id.midfield_layout), players[5], players[6], players[7], players[8], players[9])
            setFormationCentreOne(view?.findViewById<View>(R.id.attack_layout), players[10])
        }

        /**
         * Five defenders take indices 1 to 5. Because of the five-slot parameter order, index 1
         * becomes the centre defender and index 2 the left. Three midfielders and two attackers
         * follow.
         */
        fun set532(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreFive(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4], players[5])
            setFormationCentreThree(view?.findViewById<View>(R.id.midfield_layout), players[6], players[7], players[8])
            setFormationCentreTwo(view?.findViewById<View>(R.id.attack_layout), players[9], players[10])
        }

        /**
         * Five defenders take indices 1 to 5, with index 1 in the centre. A four-slot
         * midfield_layout takes indices 6 to 9, and index 10 alone fills attack.
         */
        fun set541(view: View?, players: List<Player>) {
            setFormationCentreOne(view?.findViewById<View>(R.id.goalkeeper_layout), players[0])
            setFormationCentreFive(view?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4], players[5])
            setFormationCentreFour(view?.findViewById<View>(R.id.midfield_layout), players[6], players[7], players[8], players[9])
            setFormationCentreOne(view?.findViewById<View>(R.id.attack_layout), players[10])
        }
    }
}
