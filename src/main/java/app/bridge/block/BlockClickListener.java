/*
 * Click listener that picks its behaviour from the type code given at construction, and casts
 * target to the class that case expects.
 */
package app.bridge.block;

import android.view.View;

import app.article.ArticleEvents;
import app.events.AppEvent;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingsAdapter;

public final class BlockClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public BlockClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        // Type 0 expects a PollBlockBinder and dispatches an OpenPollEvent carrying that binder's
        // block. Every other type expects a settings ActionItem and runs its onClick callback. A
        // target of the wrong class for its type makes the cast throw ClassCastException.
        switch (type) {
            case 0:
                PollBlockBinder pollBinder = (PollBlockBinder) target;
                Intrinsics.checkNotNullParameter(pollBinder, "this$0");
                ArticleEvents.INSTANCE.dispatch(new AppEvent.OpenPollEvent(pollBinder.block));
                break;
            default:
                SettingsAdapter.SettingsItem.ActionItem actionItem = (SettingsAdapter.SettingsItem.ActionItem) target;
                SettingsAdapter.ActionViewHolder.ActionCompanion companion = SettingsAdapter.ActionViewHolder.companion;
                Intrinsics.checkNotNullParameter(actionItem, "$actionItem");
                actionItem.onClick.invoke();
        }
    }
}
