/*
 * A click listener whose kind picks the action. Kind 0 calls first, a Function1, with second as a
 * Match. Any other kind passes first as the players adapter, second as a Player, and the clicked
 * view to PlayerViewHolder.a.
 */
package app.match;

import android.view.View;

import com.cysanix.opta.football.core.models.Match;
import com.cysanix.opta.football.core.models.Player;
import com.cysanix.opta.football.players.PlayersRecyclerViewAdapter;

import kotlin.jvm.functions.Function1;

public final class MatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MatchClickListener (Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        // The casts are unchecked, so the constructor's arguments must match the chosen kind or
        // the click fails with a ClassCastException.
        switch (kind) {
            case 0: {
                ((Function1) first).invoke((Match) second);
                return;
            }

            default: {
                PlayersRecyclerViewAdapter.PlayerViewHolder.a((PlayersRecyclerViewAdapter) first, (Player) second, v);
                return;
            }
        }
    }
}
