/*
 * One-argument callback that casts the emitted value to a list of settings items and hands it to
 * the adapter, which diffs it against the list currently shown.
 */
package settings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ListSubmitter extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object items) {
        List<SettingsAdapter.SettingsItem> list = (List) items;
        adapter.submitList(list);
        return Unit.INSTANCE;
    }

    public ListSubmitter(SettingsAdapter settingsAdapter) {
        super(1);
        this.adapter = settingsAdapter;
    }

    public final SettingsAdapter adapter;

}
