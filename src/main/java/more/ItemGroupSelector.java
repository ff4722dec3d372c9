/*
 * Key function that reads an entry's type, used by BuildMenuItems to group menu entries.
 */
package more;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Selects the group type of a menu entry. */
public final class ItemGroupSelector extends Lambda implements Function1 {
    public static final ItemGroupSelector INSTANCE = new ItemGroupSelector();

    public ItemGroupSelector() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        MoreEntry it = (MoreEntry) o;
        // Returned autoboxed as an Integer, which is why the grouping code can cast map keys to
        // Number.
        return it.type;
    }
}
