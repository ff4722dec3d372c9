/*
 * Shows a match's commentary entries as rows of a RecyclerView, one row per entry in the adapter's
 * list. The list starts empty and is replaced as a whole through setCommentary. getItemCount and
 * onBindViewHolder both read that same list, so the row count and the bound data come from one
 * reference. onCreateViewHolder inflates a comment row and wraps it in a CommentaryViewHolder.
 * That holder's bind writes the event icon, comment text and time into the row, and substitutes
 * defaults for null text.
 */
package com.cysanix.opta.football.match.commentary;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.opta.football.core.models.CommentaryEntry;
import com.cysanix.opta.football.match.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * [CommentaryRecyclerViewAdapter] list each of the commentary for a match in a RecyclerView.
 */
public final class CommentaryRecyclerViewAdapter extends RecyclerView.Adapter<CommentaryRecyclerViewAdapter.CommentaryViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is set.
     */
    private List<CommentaryEntry> commentary = CollectionsKt.emptyList();

    public final List<CommentaryEntry> getCommentary() {
        return commentary;
    }

    /**
     * Swaps the list reference only and sends no change notification to the RecyclerView; a null
     * argument throws before the field is touched.
     */
    public final void setCommentary(List<CommentaryEntry> commentary) {
        Intrinsics.checkNotNullParameter(commentary, "<set-?>");
        this.commentary = commentary;
    }

    @Override
    public int getItemCount() {
        return commentary.size();
    }

    @Override
    public void onBindViewHolder(CommentaryRecyclerViewAdapter.CommentaryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position indexes the current list directly, so it must be below getItemCount.
        CommentaryEntry entry = commentary.get(position);
        holder.bind(entry);
    }

    @Override
    public CommentaryRecyclerViewAdapter.CommentaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row's layout parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.opta__commentary_comment, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026y_comment, parent, false)");
        return new CommentaryViewHolder(view);
    }

    /**
     * Holds one inflated comment row and fills its icon, comment and time views each time it is
     * bound to an entry.
     */
    public final class CommentaryViewHolder extends RecyclerView.ViewHolder {
        private final View view;

        // Picks the icon for the commentary event type; unknown or missing types clear the icon
        private final void setIcon(String type) {
            // Starts null and is applied even when no case matches, which clears any icon left
            // over from an entry this recycled row showed before.
            Drawable drawable = null;
            if (type != null) {
                // Matching is exact and case-sensitive, so a type such as "Goal" reaches the
                // default branch and leaves no icon.
                switch (type) {
                    case "owngoal":
                        drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.opta__own_goal_icon);
                        break;
                    case "red card":
                        drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.opta__red_card_icon);
                        break;
                    case "penalty":
                        drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.opta__penalty_icon);
                        break;
                    case "yellow card":
                        drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.opta__yellow_card_icon);
                        break;
                    case "goal":
                        drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.opta__football_icon);
                        break;
                    // "booking" reuses the yellow card icon, and "dismissal" further down reuses
                    // the red card icon.
                    case "booking":
                        drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.opta__yellow_card_icon);
                        break;
                    // "end 1" and "end 3" map to the half-time icon, while "end 2" and "end 4" map
                    // to the full-time icon.
                    case "end 1":
                        drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.opta__half_time_icon);
                        break;
                    case "end 2":
                        drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.opta__full_time_icon);
                        break;
                    case "end 3":
                        drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.opta__half_time_icon);
                        break;
                    case "end 4":
                        drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.opta__full_time_icon);
                        break;
                    case "start":
                        drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.opta__kick_off_icon);
                        break;
                    case "dismissal":
                        drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.opta__red_card_icon);
                        break;
                    case "substitution":
                        drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.opta__substitute_icon);
                        break;
                    default:
                        drawable = null;
                        break;
                }
            }
            ((ImageView) this.view.findViewById(R.id.opta__comment_icon)).setImageDrawable(drawable);
        }

        private final void setCommentary(String comment) {
            ((TextView) view.findViewById(R.id.opta_comment_comment)).setText(comment);
        }

        private final void setTime(String time) {
            ((TextView) view.findViewById(R.id.opta__comment_time)).setText(time);
        }

        /**
         * Runs on every bind because the holder is reused; a null comment becomes an empty string
         * and a null time becomes "-", so no stale text survives from a previous entry.
         */
        public final void bind(CommentaryEntry entry) {
            Intrinsics.checkNotNullParameter(entry, "entry");
            this.setIcon(entry.getType());
            String text = entry.getComment();
            if (text == null) {
                text = "";
            }

            this.setCommentary(text);
            text = entry.getTime();
            if (text == null) {
                text = "-";
            }

            this.setTime(text);
        }

        public final View getView() {
            return this.view;
        }

        public CommentaryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
        }
    }
}
