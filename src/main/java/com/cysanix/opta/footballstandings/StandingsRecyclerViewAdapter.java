/*
 * Feeds one group of a standings table to a RecyclerView, one row per team. getItemCount and bind
 * both select the group that holds the adapter's teamId. onCreateViewHolder inflates a row layout.
 * bind reads the theme's standings style to colour the row by the team's qualification, optionally
 * highlights the app's own team, applies per-team font overrides, and fills the stats columns,
 * movement icon and crest. Clicking a row passes that team's id to the optional onClick callback.
 */
package com.cysanix.opta.footballstandings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.opta.football.core.models.MatchModelKt;
import com.cysanix.opta.football.fixtures.ClickDispatcher;
import com.cysanix.opta.footballstandings.models.StandingsData;
import com.cysanix.opta.footballstandings.models.StandingsGroup;
import com.cysanix.opta.footballstandings.models.StandingsQualification;
import com.cysanix.opta.footballstandings.models.StandingsTeam;
import com.cysanix.opta.footballstandings.ui.StandingsView;

import imageloader.ConsentSettings;
import imageloader.ImageViews;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StandingsRecyclerViewAdapter
        extends RecyclerView.Adapter<StandingsRecyclerViewAdapter.StandingViewHolder> {
    /**
     * When this is null, clicks on rows have no effect.
     */
    private Function1<? super String, Unit> onClick;
    private final boolean showMovement;
    private final StandingsData standingsData;
    /**
     * Selects the group to show and, when highlighting is enabled, the row that gets the highlight
     * colour.
     */
    private final String teamId;

    public StandingsRecyclerViewAdapter(StandingsData standingsData, Function1<? super String, Unit> onClick, String teamId, boolean showMovement) {
        Intrinsics.checkNotNullParameter(standingsData, "standingsData");
        this.standingsData = standingsData;
        this.onClick = onClick;
        this.teamId = teamId;
        this.showMovement = showMovement;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<StandingsTeam> list;
        int size;
        StandingsGroup currentGroup = this.standingsData.getCurrentGroup(this.teamId);
        // Returns 0 when no group matches the team id, when the group's team list is null, or when
        // that list is empty.
        if (!(currentGroup == null || (list = currentGroup.getTeams()) == null || (size = list.size()) == 0)) {
            return size;
        }
        return 0;
    }

    public final boolean getShowMovement() {
        return this.showMovement;
    }

    public final String getTeamId() {
        return this.teamId;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(StandingViewHolder standingViewHolder, int i) {
        Intrinsics.checkNotNullParameter(standingViewHolder, "holder");
        standingViewHolder.bind(this.standingsData, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public StandingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.opta__standing, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   \u2026_standing, parent, false)");
        return new StandingViewHolder(inflate);
    }

    public final class StandingViewHolder extends RecyclerView.ViewHolder {
        private final View view;

        public StandingViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(StandingsRecyclerViewAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
            // After the view is stored, the movement icon is hidden (8 is View.GONE) when
            // showMovement is false and shown (0 is View.VISIBLE) when it is true. This is set
            // once for the holder's whole life.
            this.view = view;
            ((ImageView) view.findViewById(R.id.opta__movement_iv)).setVisibility(StandingsRecyclerViewAdapter.this.getShowMovement() ^ true ? 8 : 0);
        }

        // Entry point used by the row's click listener.
        public static void handleClick(StandingsRecyclerViewAdapter adapter, StandingsTeam team, View clicked) {
            onTeamClick(adapter, team, clicked);
        }

        /**
         * Invokes the adapter's onClick, if one is set, with the clicked team's id.
         */
        private static final void onTeamClick(StandingsRecyclerViewAdapter standingsRecyclerViewAdapter, StandingsTeam standingsTeam, View clicked) {
            Intrinsics.checkNotNullParameter(standingsRecyclerViewAdapter, "this$0");
            Intrinsics.checkNotNullParameter(standingsTeam, "$team");
            Function1 function1 = standingsRecyclerViewAdapter.onClick;
            if (function1 != null) {
                function1.invoke(standingsTeam.getTeamId());
            }
        }

        public final View getView() {
            return this.view;
        }

        public final void bind(StandingsData standingsData, int i) {
            Intrinsics.checkNotNullParameter(standingsData, "standingsData");
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's standingsStyle attribute; typedValue.data then holds the style
            // resource that the colours and overrides below are read from.
            this.view.getContext().getTheme().resolveAttribute(R.attr.standingsStyle, typedValue, true);
            // obtainStyledAttributes needs its attribute array sorted in ascending order. The
            // array is therefore sorted, and each value is found with indexOf rather than by its
            // written position.
            int[] attrs = ArraysKt.sortedArray(new int[]{R.attr.standingPositionDefaultColor, R.attr.standingPositionDefaultTextColor, R.attr.standingPositionOneColor, R.attr.standingPositionOneTextColor, R.attr.standingPositionTwoColor, R.attr.standingPositionTwoTextColor, R.attr.standingPositionThreeColor, R.attr.standingPositionThreeTextColor, R.attr.standingAppTeamHighlightColor, R.attr.standingHighlightAppTeam, R.attr.standingTextStyleOverrideTeams, R.attr.standingTextStyleOverrideFont, R.attr.standingTextStyleOverrideAllCaps, R.attr.standingTextStyleOverrideBold});
            TypedArray obtainStyledAttributes = this.view.getContext().getTheme().obtainStyledAttributes(typedValue.data, attrs);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "view.context.theme.obtai…andingsStyle.data, attrs)");
            // Every background colour falls back to a colour resource when the style does not set
            // it. Every text colour falls back to MEASURED_STATE_MASK, 0xFF000000, which is opaque
            // black.
            int color = obtainStyledAttributes.getColor(ArraysKt.indexOf(attrs, R.attr.standingPositionDefaultColor), ContextCompat.getColor(this.view.getContext(), R.color.opta__standing_position_color_default));
            int color2 = obtainStyledAttributes.getColor(ArraysKt.indexOf(attrs, R.attr.standingPositionDefaultTextColor), ViewCompat.MEASURED_STATE_MASK);
            int color3 = obtainStyledAttributes.getColor(ArraysKt.indexOf(attrs, R.attr.standingPositionOneColor), ContextCompat.getColor(this.view.getContext(), R.color.opta__standing_position_color_one));
            int color4 = obtainStyledAttributes.getColor(ArraysKt.indexOf(attrs, R.attr.standingPositionOneTextColor), ViewCompat.MEASURED_STATE_MASK);
            int color5 = obtainStyledAttributes.getColor(ArraysKt.indexOf(attrs, R.attr.standingPositionTwoColor), ContextCompat.getColor(this.view.getContext(), R.color.opta__standing_position_color_two));
            int color6 = obtainStyledAttributes.getColor(ArraysKt.indexOf(attrs, R.attr.standingPositionTwoTextColor), ViewCompat.MEASURED_STATE_MASK);
            int color7 = obtainStyledAttributes.getColor(ArraysKt.indexOf(attrs, R.attr.standingPositionThreeColor), ContextCompat.getColor(this.view.getContext(), R.color.opta__standing_position_color_three));
            int color8 = obtainStyledAttributes.getColor(ArraysKt.indexOf(attrs, R.attr.standingPositionThreeTextColor), ViewCompat.MEASURED_STATE_MASK);
            int color9 = obtainStyledAttributes.getColor(ArraysKt.indexOf(attrs, R.attr.standingAppTeamHighlightColor), ContextCompat.getColor(this.view.getContext(), R.color.opta__standing_app_team_highlight_color));
            boolean highlightAppTeam = obtainStyledAttributes.getBoolean(ArraysKt.indexOf(attrs, R.attr.standingHighlightAppTeam), false);
            String string = obtainStyledAttributes.getString(ArraysKt.indexOf(attrs, R.attr.standingTextStyleOverrideTeams));
            // Splits the comma-separated list of team ids with no limit and no trimming, so "3,14"
            // gives ["3", "14"].
            List overrideTeams = string == null ? null : StringsKt.split(string, new String[]{","}, false, 0);
            obtainStyledAttributes.getString(ArraysKt.indexOf(attrs, R.attr.standingTextStyleOverrideFont));
            boolean overrideAllCaps = obtainStyledAttributes.getBoolean(ArraysKt.indexOf(attrs, R.attr.standingTextStyleOverrideAllCaps), false);
            // The bold flag becomes Typeface.BOLD; otherwise the style is Typeface.NORMAL.
            int overrideStyle = obtainStyledAttributes.getBoolean(ArraysKt.indexOf(attrs, R.attr.standingTextStyleOverrideBold), false) ? Typeface.BOLD : Typeface.NORMAL;
            // The TypedArray is released only after every value has been read; it is not used
            // after this point.
            obtainStyledAttributes.recycle();
            StandingsGroup currentGroup = standingsData.getCurrentGroup(StandingsRecyclerViewAdapter.this.getTeamId());
            if (currentGroup == null) {
                // If no group matches the team id, the last group is used; CollectionsKt.last
                // throws if there are no groups.
                currentGroup = (StandingsGroup) CollectionsKt.last(standingsData.getGroups());
            }
            // The position indexes the selected group's team list, which is the same list whose
            // size getItemCount reports.
            StandingsTeam standingsTeam = currentGroup.getTeams().get(i);
            // A new listener is set on every bind, so a recycled row reports the team it now shows
            // and not the team it showed before.
            this.view.setOnClickListener(new ClickDispatcher(StandingsRecyclerViewAdapter.this, standingsTeam, 1));
            StandingsQualification qualification = null;
            // Takes the first qualification whose team id equals this team's id; when none
            // matches, qualification stays null.
            Iterable qualifications = standingsData.getCompetition().getQualifications();
            if (qualifications != null) {
                for (Object obj : qualifications) {
                    if (Intrinsics.areEqual(((StandingsQualification) obj).getTeamId(), standingsTeam.getTeamId())) {
                        qualification = (StandingsQualification) obj;
                        break;
                    }
                }
            }
            String type = qualification == null ? null : qualification.getType();
            // Lower-casing makes the type match regardless of case, using the default locale's
            // rules.
            String lowerCase = type == null ? null : type.toLowerCase();
            // color5 and color6 end up as the row's background and text colours. With no
            // qualification, the default pair is used.
            if (lowerCase == null) {
                color5 = color;
                color6 = color2;
            } else {
                switch (lowerCase) {
                    // Both Champions League types use the position-one colours.
                    case "champions_league":
                    case "champions_league_qualifying":
                        color5 = color3;
                        color6 = color4;
                        break;
                    case "promotion":
                        // Promotion uses the position-one colours, except when the reason is
                        // play_off. In that case color5 and color6 keep their initial position-two
                        // values.
                        if (!Intrinsics.areEqual(qualification.getReason().toLowerCase(), "play_off")) {
                            color5 = color3;
                            color6 = color4;
                        }
                        break;
                    // Europa cup keeps the position-two colours that color5 and color6 already
                    // hold.
                    case "europa_cup":
                        break;
                    // Relegation uses the position-three colours.
                    case "relegation":
                        color5 = color7;
                        color6 = color8;
                        break;
                    default:
                        color5 = color;
                        color6 = color2;
                        break;
                }
            }
            // Only the background is replaced by the highlight colour; the text colour still comes
            // from the team's qualification.
            if (highlightAppTeam && Intrinsics.areEqual(standingsTeam.getTeamId(), StandingsRecyclerViewAdapter.this.getTeamId())) {
                this.view.setBackgroundColor(color9);
            } else {
                this.view.setBackgroundColor(color5);
            }
            ((TextView) this.view.findViewById(R.id.opta__position_tv)).setText(String.valueOf(standingsTeam.getPosition()));
            ((TextView) this.view.findViewById(R.id.opta__position_tv)).setTextColor(color6);
            TextView textView = (TextView) this.view.findViewById(R.id.opta__team_tv);
            // The short name is shown only when the team is ICStandings' team and the
            // ic_opta_use_current_team_short_name bool resource is true; every other row shows the
            // full name.
            textView.setText((!Intrinsics.areEqual(ICStandings.INSTANCE.getOptaTeamId(), standingsTeam.getTeamId()) || !textView.getResources().getBoolean(R.bool.ic_opta_use_current_team_short_name)) ? standingsTeam.getName() : standingsTeam.getShortName());
            textView.setTextColor(color6);
            // A null override list means no team is overridden.
            boolean isOverrideTeam = overrideTeams == null ? false : overrideTeams.contains(standingsTeam.getTeamId());
            // Caps are set explicitly on every bind, so a recycled row does not keep a previous
            // team's all-caps setting.
            textView.setAllCaps(isOverrideTeam && overrideAllCaps);
            Context fontContext;
            int fontRes;
            // Override teams get the alternate font with the configured style; all other teams get
            // the default font in normal style, which again resets any styling a recycled row
            // carried over.
            if (isOverrideTeam) {
                textView.setTypeface(null, overrideStyle);
                fontContext = textView.getContext();
                fontRes = R.font.ic_opta_standings_alternate_font_path;
            } else {
                fontContext = textView.getContext();
                fontRes = R.font.ic_opta_standings_default_font_path;
            }
            textView.setTypeface(ResourcesCompat.getFont(fontContext, fontRes), isOverrideTeam ? overrideStyle : Typeface.NORMAL);
            ((TextView) this.view.findViewById(R.id.opta__played_tv)).setText(String.valueOf(standingsTeam.getPlayed()));
            ((TextView) this.view.findViewById(R.id.opta__played_tv)).setTextColor(color6);
            TextView textView2 = (TextView) this.view.findViewById(R.id.opta__wins_tv);
            // The wins, draws, losses and goals views are null-checked, so a row layout without
            // those columns is tolerated. The position, played, goal difference and points views
            // are not checked.
            if (textView2 != null) {
                textView2.setText(String.valueOf(standingsTeam.getWon()));
            }
            TextView textView3 = (TextView) this.view.findViewById(R.id.opta__wins_tv);
            if (textView3 != null) {
                textView3.setTextColor(color6);
            }
            TextView textView4 = (TextView) this.view.findViewById(R.id.opta__draws_tv);
            if (textView4 != null) {
                textView4.setText(String.valueOf(standingsTeam.getDrawn()));
            }
            TextView textView5 = (TextView) this.view.findViewById(R.id.opta__draws_tv);
            if (textView5 != null) {
                textView5.setTextColor(color6);
            }
            TextView textView6 = (TextView) this.view.findViewById(R.id.opta__losses_tv);
            if (textView6 != null) {
                textView6.setText(String.valueOf(standingsTeam.getLost()));
            }
            TextView textView7 = (TextView) this.view.findViewById(R.id.opta__losses_tv);
            if (textView7 != null) {
                textView7.setTextColor(color6);
            }
            TextView textView8 = (TextView) this.view.findViewById(R.id.opta__goals_for_tv);
            if (textView8 != null) {
                textView8.setText(String.valueOf(standingsTeam.getGoalsFor()));
            }
            TextView textView9 = (TextView) this.view.findViewById(R.id.opta__goals_for_tv);
            if (textView9 != null) {
                textView9.setTextColor(color6);
            }
            TextView textView10 = (TextView) this.view.findViewById(R.id.opta__goals_against_tv);
            if (textView10 != null) {
                textView10.setText(String.valueOf(standingsTeam.getGoalsAgainst()));
            }
            TextView textView11 = (TextView) this.view.findViewById(R.id.opta__goals_against_tv);
            if (textView11 != null) {
                textView11.setTextColor(color6);
            }
            ((TextView) this.view.findViewById(R.id.opta__goal_diff_tv)).setText(String.valueOf(standingsTeam.getGoalDifference()));
            ((TextView) this.view.findViewById(R.id.opta__goal_diff_tv)).setTextColor(color6);
            ((TextView) this.view.findViewById(R.id.opta__points_tv)).setText(String.valueOf(standingsTeam.getPoints()));
            ((TextView) this.view.findViewById(R.id.opta__points_tv)).setTextColor(color6);
            ((ImageView) this.view.findViewById(R.id.opta__movement_iv)).setImageDrawable(AppCompatResources.getDrawable(this.view.getContext(), StandingsView.Companion.getMovementDrawable(standingsTeam)));
            ImageView imageView = (ImageView) this.view.findViewById(R.id.opta__crest_iv);
            Intrinsics.checkNotNullExpressionValue(imageView, "view.opta__crest_iv");
            Map<String, String> imageUrls = standingsTeam.getImageUrls();
            // A null image map passes a null URL. In both cases the crest placeholder drawable's
            // resource id is passed as the image source.
            ImageViews.loadImage(imageView, imageUrls != null ? MatchModelKt.default_(imageUrls) : null, new ConsentSettings.ImageSource.ResourceId(R.drawable.opta__crest_placeholder));
        }
    }
}
