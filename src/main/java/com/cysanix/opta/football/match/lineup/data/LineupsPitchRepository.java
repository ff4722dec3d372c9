/*
 * Chooses the layout resource that arranges players on the pitch for a formation code. Codes are
 * matched exactly as digit strings, plus the single variant "343d". Anything else, including null,
 * gets the empty-state layout.
 */
package com.cysanix.opta.football.match.lineup.data;

import com.cysanix.opta.football.match.R;

/**
 * The [LineupsPitchRepository] maps a team formation to the layout that places the players on the
 * pitch, falling back to an empty state layout for unknown or missing formations.
 */
public final class LineupsPitchRepository {

    /**
     * Never returns null despite the Integer type, since every path ends in a layout id. For
     * example, "4231" gives the 4231 layout, while "4-2-3-1" or " 4231" match no case and fall
     * through to the empty state.
     */
    public final Integer getFormationLayout(String formation) {
        if (formation != null) {
            switch (formation) {
                case "343":
                    return R.layout.opta__layout_formation_343;
                case "352":
                    return R.layout.opta__layout_formation_352;
                case "433":
                    return R.layout.opta__layout_formation_433;
                case "442":
                    return R.layout.opta__layout_formation_442;
                case "451":
                    return R.layout.opta__layout_formation_451;
                case "532":
                    return R.layout.opta__layout_formation_532;
                case "541":
                    return R.layout.opta__layout_formation_541;
                case "3142":
                    return R.layout.opta__layout_formation_3142;
                case "3241":
                    return R.layout.opta__layout_formation_3241;
                case "3331":
                    return R.layout.opta__layout_formation_3331;
                case "3412":
                    return R.layout.opta__layout_formation_3412;
                case "3421":
                    return R.layout.opta__layout_formation_3421;
                // The trailing letter makes this a separate case from "343", and each has its own
                // layout.
                case "343d":
                    return R.layout.opta__layout_formation_343d;
                case "3511":
                    return R.layout.opta__layout_formation_3511;
                case "4132":
                    return R.layout.opta__layout_formation_4132;
                case "4141":
                    return R.layout.opta__layout_formation_4141;
                case "4222":
                    return R.layout.opta__layout_formation_4222;
                case "4231":
                    return R.layout.opta__layout_formation_4231;
                case "4240":
                    return R.layout.opta__layout_formation_4240;
                case "4312":
                    return R.layout.opta__layout_formation_4312;
                case "4321":
                    return R.layout.opta__layout_formation_4321;
                case "4411":
                    return R.layout.opta__layout_formation_4411;
                // The only five-digit code handled here; any other five-digit code gets the empty
                // state.
                case "41212":
                    return R.layout.opta__layout_formation_41212;
                default:
                    break;
            }
        }

        // Reached alike for null, for unknown codes and from the default branch.
        return R.layout.opta__layout_formation_empty_state;
    }
}
