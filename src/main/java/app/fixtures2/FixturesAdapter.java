/*
 * Shows NonOptaMatchItem rows in a RecyclerView, inflating whatever row layout id the caller
 * supplies. Each bind looks up a fixed set of non_opta_* view ids in the row and copies crests,
 * names, scores, time, venue, competition, date and status into them. ListAdapter diffs each
 * submitted list with DIFF_CALLBACK. Matching uses the item id for identity and full equality for
 * content, so only changed rows are rebound.
 */
package app.fixtures2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.nonopta.fixtures.core.data.model.NonOptaMatchItem;

import imageloader.ImageViews;

import java.util.Objects;

import uk.co.tallevel.fli.birmingham.R;

/**
 * The adapter that binds match items to recycler view holders.
 * Uses DiffUtil to calculate smart updates when the list of matches
 * is updated.
 */
public final class FixturesAdapter extends ListAdapter<NonOptaMatchItem, FixturesAdapter.MatchViewHolder> {
    /**
     * Any layout passed here must contain every view id that onBindViewHolder looks up, or
     * findViewById returns null and the bind throws a NullPointerException.
     */
    public final int layoutResId;

    public FixturesAdapter(int layoutResId) {
        super(DIFF_CALLBACK);
        this.layoutResId = layoutResId;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the row takes its layout params from parent but is not attached
        // to it; RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false);
        return new MatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        NonOptaMatchItem item = getItem(position);

        // Views are found on every bind instead of being cached in the holder, so each bind walks
        // the row's view tree for eleven ids.
        ImageView homeCrest = (ImageView) holder.itemView.findViewById(R.id.non_opta_home_crest_iv);
        String url = item.getHomeTeamCrest();
        ImageViews.loadImage(homeCrest, url);

        TextView homeTeamName = (TextView) holder.itemView.findViewById(R.id.non_opta_home_team_tv);
        homeTeamName.setText(item.getHomeTeamName());

        ImageView awayCrest = (ImageView) holder.itemView.findViewById(R.id.non_opta_away_crest_iv);
        ImageViews.loadImage(awayCrest, item.getAwayTeamCrest());

        TextView awayTeamName = (TextView) holder.itemView.findViewById(R.id.non_opta_away_team_tv);
        awayTeamName.setText(item.getAwayTeamName());

        View scoreContainer = holder.itemView.findViewById(R.id.non_opta_score_ct);
        // 0 is View.VISIBLE and 8 is View.GONE; GONE also removes the score from the row's layout,
        // and the score texts below are still set while hidden.
        scoreContainer.setVisibility(item.getShouldShowScore() ? 0 : 8);

        TextView homeScore = (TextView) holder.itemView.findViewById(R.id.non_opta_home_score_tv);
        homeScore.setText(item.getHomeTeamScore());
        TextView awayScore = (TextView) holder.itemView.findViewById(R.id.non_opta_away_score_tv);
        awayScore.setText(item.getAwayTeamScore());

        TextView time = (TextView) holder.itemView.findViewById(R.id.non_opta_time_tv);
        // The same 0/8 mapping written with a negated condition: the time view is gone exactly
        // when getShouldShowTime is false.
        time.setVisibility(!item.getShouldShowTime() ? 8 : 0);
        time.setText(item.getTime());

        TextView venue = holder.itemView.findViewById(R.id.non_opta_venue_tv);
        venue.setText(item.getVenue());

        TextView competition = holder.itemView.findViewById(R.id.non_opta_competition_tv);
        competition.setText(item.getType());

        TextView date = holder.itemView.findViewById(R.id.non_opta_date_tv);
        date.setText(item.getMatchDate());

        TextView status = holder.itemView.findViewById(R.id.non_opta_status_tv);
        status.setText(item.getStatus());
    }

    /**
     * ViewHolder for a single match row.
     */
    public static final class MatchViewHolder extends RecyclerView.ViewHolder {
        /**
         * COMPANION has no members; the holder itself only passes the row to
         * RecyclerView.ViewHolder.
         */
        public static final FixturesAdapter.MatchViewHolder.MatchViewHolderCompanion COMPANION = new FixturesAdapter.MatchViewHolder.MatchViewHolderCompanion();

        public MatchViewHolder(View item) {
            super(item);
        }

        public static final class MatchViewHolderCompanion {
        }
    }

    /**
     * Raw-typed callback: both methods cast their arguments to NonOptaMatchItem, so it only suits
     * this adapter's item type.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            NonOptaMatchItem oldItem = (NonOptaMatchItem) obj;
            NonOptaMatchItem newItem = (NonOptaMatchItem) obj2;
            // Equal ids mark the same match, so a changed score is dispatched as a change to that
            // row rather than as a remove plus an insert.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            NonOptaMatchItem oldItem = (NonOptaMatchItem) obj;
            NonOptaMatchItem newItem = (NonOptaMatchItem) obj2;
            // Relies on NonOptaMatchItem.equals covering the displayed fields; a field left out of
            // equals would not trigger a rebind when only it changes.
            return Objects.equals(oldItem, newItem);
        }
    };

}
