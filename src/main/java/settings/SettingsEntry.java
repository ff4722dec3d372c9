/*
 * State-side description of settings rows: a fixed account header, and actions carrying a title
 * resource, an icon flag and a click callback, later turned into adapter items by
 * SettingsItemsMapper.
 */
package settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uk.co.tallevel.fli.birmingham.R;

public abstract class SettingsEntry {
    public static final class AccountHeaderEntry extends SettingsEntry {
        public final int titleRes = R.string.settings_account_header;
    }

    public static final class ActionEntry extends SettingsEntry {
        public final int titleRes;
        public final boolean showIcon;
        public final Function0<Unit> onClick;

        public ActionEntry(int titleRes, boolean showIcon, Function0 onClick) {
            this.titleRes = titleRes;
            this.showIcon = showIcon;
            this.onClick = onClick;
        }
    }
}
