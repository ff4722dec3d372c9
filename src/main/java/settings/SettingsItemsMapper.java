/*
 * Zero-argument task that converts a settings view state's entry list into adapter items, one per
 * entry and in the same order. SettingsStateObserver wraps it with RxUtilsKt.asSingleOnIo and
 * feeds the result to ListSubmitter.
 */
package settings;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import settings.SettingsAdapter.SettingsItem;

import uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel;

public final class SettingsItemsMapper extends Lambda implements Function0 {

    @Override
    public final List invoke() {
        SettingsViewModel.SettingsViewState settingsViewState = state;
        Iterable<SettingsEntry> iterable = settingsViewState.settingsItems;
        Intrinsics.checkNotNullParameter(iterable, "settingsItems");
        // Presizes the list to the iterable's size when it is a Collection, otherwise to 10.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (SettingsEntry settingsEntry : iterable) {
            // Header entries become HeaderItem, and action entries become ActionItem with the same
            // title, icon flag and click action; any other subclass yields null.
            SettingsItem item = (settingsEntry instanceof SettingsEntry.AccountHeaderEntry)
                    ? new SettingsItem.HeaderItem(((SettingsEntry.AccountHeaderEntry) settingsEntry).titleRes)
                    : !(settingsEntry instanceof SettingsEntry.ActionEntry) ? null
                    : new SettingsItem.ActionItem(((SettingsEntry.ActionEntry) settingsEntry).titleRes,
                            ((SettingsEntry.ActionEntry) settingsEntry).showIcon,
                            ((SettingsEntry.ActionEntry) settingsEntry).onClick);
            if (item == null) {
                // An entry of an unrecognised subclass aborts the whole mapping instead of being
                // skipped.
                throw new NoWhenBranchMatchedException();
            }
            arrayList.add(item);
        }
        return arrayList;
    }

    public SettingsItemsMapper(SettingsViewModel.SettingsViewState state) {
        super(0);
        this.state = state;
    }

    public final SettingsViewModel.SettingsViewState state;
}
