/*
 * Binds a list of substitute players into RecyclerView rows, one row per player, each inflated
 * from the sub layout. The list starts empty, so there are zero rows until setSubstitutions
 * replaces it. That call then calls notifyDataSetChanged, so every visible row rebinds. For each
 * row, onBindViewHolder passes the player at that position to the holder, which fills the player
 * view first and then the substitution text.
 */
package com.cysanix.opta.football.match.lineup.main.detail;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.opta.football.core.models.Player;
import com.cysanix.opta.football.match.R;
import com.cysanix.opta.football.match.lineup.main.custom.player.LineupsPlayerView;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class LineupsFormationSubsAdapter extends RecyclerView.Adapter<LineupsFormationSubsAdapter.LineupsFormationSubsViewHolder> {
    /**
     * The reference passed to setSubstitutions is stored as it is and read on every count and
     * bind. It must not be null, because getItemCount calls size() on it.
     */
    private List<Player> substitutions = Collections.emptyList();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.substitutions.size();
    }

    public final List<Player> getSubstitutions() {
        return this.substitutions;
    }

    public final void setSubstitutions(List<Player> value) {
        this.substitutions = value;
        // A full refresh is used because a new list gives no per-item change information.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public LineupsFormationSubsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row gets its layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.opta__layout_lineups_formation_sub, parent, false);
        return new LineupsFormationSubsViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(LineupsFormationSubsViewHolder holder, int position) {
        holder.bind(this.substitutions.get(position));
    }

    public final class LineupsFormationSubsViewHolder extends RecyclerView.ViewHolder {
        private final void setPlayer(Player player) {
            ((LineupsPlayerView) this.itemView.findViewById(R.id.player_view)).setup(player);
        }

        @SuppressLint({"SetTextI18n"})
        private final void setSubstitution(Player player) {
            TextView textView = (TextView) this.itemView.findViewById(R.id.sub_off_tv);
            // The text puts the pair's second value first and then its first value in parentheses
            // with an apostrophe. For example, a pair (63, "A") renders as "A (63')".
            if (player.getSubstituting() != null) {
                Pair substituting = player.getSubstituting();
                StringBuilder append = new StringBuilder().append(substituting.getSecond()).append(" (");
                Pair substituting2 = player.getSubstituting();
                textView.setText(append.append(substituting2.getFirst()).append("')").toString());
                // 0 is View.VISIBLE and 8 below is View.GONE, so a player with no substitution
                // collapses the text instead of leaving a blank gap.
                textView.setVisibility(0);
                return;
            }
            textView.setVisibility(8);
        }

        public LineupsFormationSubsViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Both setters run on every bind because a recycled row still carries the previous
         * player's text and visibility.
         */
        public final void bind(Player player) {
            setPlayer(player);
            setSubstitution(player);
        }
    }
}
