/*
 * RecyclerView adapter for the settings screen with two row kinds, headers and tappable actions.
 * Lists submitted through ListAdapter are diffed on a background thread, rows are matched by key,
 * and each row's viewType picks which holder onCreateViewHolder inflates; onBindViewHolder then
 * fills that holder by checking the item's class. Keys come from title resource ids, so two items
 * with the same title count as the same row.
 */
package settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ImageTextBinding;
import app.binding.TwoViewBinding;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.bridge.block.BlockClickListener;

import uk.co.tallevel.fli.birmingham.R;

import dotlayout.ViewUtils;

public final class SettingsAdapter extends ListAdapter<SettingsAdapter.SettingsItem, RecyclerView.ViewHolder> {
    /**
     * Rows match when their keys are equal; since both subclasses build keys from title resource
     * ids, a header and an action with the same title would also match.
     */
    public static final DiffUtil.ItemCallback diffCallback =
            new DiffUtil.ItemCallback<SettingsItem>() {
                @Override public boolean areItemsTheSame(SettingsItem oldItem, SettingsItem newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem.key, newItem.key);
                }

                @Override public boolean areContentsTheSame(SettingsItem oldItem, SettingsItem newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return oldItem.hashCode() == newItem.hashCode();
                }
    };

    public SettingsAdapter() {
        super(createConfig());
    }

    /**
     * A single thread, so diffs of successive lists run one at a time in the order they were
     * submitted.
     */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    private static AsyncDifferConfig<SettingsItem> createConfig() {
        AsyncDifferConfig.Builder<SettingsItem> builder =
                new AsyncDifferConfig.Builder<>(diffCallback);
        // All adapter instances share one single-thread executor for diffing.
        builder.setBackgroundThreadExecutor(DIFF_EXECUTOR);
        return builder.build();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads the list last committed by the differ, so position i matches what the
        // RecyclerView currently shows.
        SettingsItem settingsItem = getItem(i);
        // The holder is cast by the item's class, which relies on getItemViewType having returned
        // this same item's viewType for the position.
        if (settingsItem instanceof SettingsItem.HeaderItem) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            SettingsItem.HeaderItem headerItem = (SettingsItem.HeaderItem) settingsItem;
            Intrinsics.checkNotNullParameter(headerItem, "headerItem");
            ((TextView) headerViewHolder.binding.secondView).setText(headerItem.titleRes);
        } else if (settingsItem instanceof SettingsItem.ActionItem) {
            ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
            SettingsItem.ActionItem actionItem = (SettingsItem.ActionItem) settingsItem;
            Intrinsics.checkNotNullParameter(actionItem, "actionItem");
            ImageTextBinding imageTextBinding = actionViewHolder.binding;
            imageTextBinding.textView.setText(actionItem.titleRes);
            ImageView icon = imageTextBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(icon, "icon");
            // Icon visibility follows showIcon and is set on every bind because holders are
            // recycled between rows.
            ViewUtils.setVisible(icon, actionItem.showIcon, false);
            // A new listener is set on each bind so a recycled row never keeps the previous item's
            // click action.
            imageTextBinding.rootView.setOnClickListener(new BlockClickListener(actionItem, 1));
        }
    }

    @Override public int getItemViewType(int i) {
        // 0 selects a header and 1 an action, the values set by the SettingsItem subclasses and
        // tested in onCreateViewHolder.
        return ((SettingsItem) getItem(i)).viewType;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The header layout's root is itself the TextView, so it fills both slots of
        // TwoViewBinding.
        if (i == 0) {
            HeaderViewHolder.HeaderCompanion companion = HeaderViewHolder.companion;
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_settings_header, viewGroup, false);
            Objects.requireNonNull(view, "rootView");
            TextView textView = (TextView) view;
            return new HeaderViewHolder(new TwoViewBinding(textView, textView));
        }
        if (i == 1) {
            ActionViewHolder.ActionCompanion companion = ActionViewHolder.companion;
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_settings_action, viewGroup, false);
            // Id of the child view that is looked up next, reported if it is missing
            int missingId = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
                missingId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    return new ActionViewHolder(new ImageTextBinding(rootLayout, icon, title));
                }
            }
            // Example: if the icon is found but the title is not, missingId is R.id.title and the
            // message names that resource.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        // Any viewType other than 0 or 1 ends here.
        throw new UnsupportedOperationException("unknown viewType");
    }

    public static final class ActionViewHolder extends RecyclerView.ViewHolder {
        public static final ActionCompanion companion = new ActionCompanion();
        public final ImageTextBinding binding;

        public static final class ActionCompanion {
        }

        public ActionViewHolder(ImageTextBinding imageTextBinding) {
            super(imageTextBinding.rootView);
            this.binding = imageTextBinding;
        }
    }

    /**
     * Base row model: key identifies the row for diffing and viewType chooses its holder.
     */
    public static abstract class SettingsItem {
        public final String key;
        public final int viewType;

        public static final class ActionItem extends SettingsItem {
            public final boolean showIcon;
            public final int titleRes;
            public final Function0<Unit> onClick;

            public ActionItem(int titleRes, boolean showIcon, Function0<Unit> onActionClicked) {
                // The key is the decimal text of titleRes and the view type is 1; a titleRes of 42
                // gives the key "42".
                super(String.valueOf(titleRes), 1);
                // A null click action throws here rather than when the row is tapped.
                Intrinsics.checkNotNullParameter(onActionClicked, "onActionClicked");
                this.titleRes = titleRes;
                this.showIcon = showIcon;
                this.onClick = onActionClicked;
            }
        }

        public static final class HeaderItem extends SettingsItem {
            public final int titleRes;

            public HeaderItem(int titleRes) {
                // Headers use view type 0 and the same key scheme as actions.
                super(String.valueOf(titleRes), 0);
                this.titleRes = titleRes;
            }
        }

        public SettingsItem(String key, int viewType) {
            this.key = key;
            this.viewType = viewType;
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public static final HeaderCompanion companion = new HeaderCompanion();
        public final TwoViewBinding binding;

        public static final class HeaderCompanion {
        }

        public HeaderViewHolder(TwoViewBinding twoViewBinding) {
            super((TextView) twoViewBinding.firstView); // first and second view are the same
            this.binding = twoViewBinding;
        }
    }
}
