/*
 * Click action for a route cell that sends the entry's stored navigation event to the shared
 * handler.
 */
package more;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationEvent;

public final class CellClickHandler extends Lambda implements Function0 {
    public final Function1<NavigationEvent, Unit> onClick;
    public final MoreEntry item;

    @Override
    public final Object invoke() {
        // Casts to RouteEntry, so it only works for the entries BuildMenuItems pairs it with; any
        // other kind throws ClassCastException here.
        this.onClick.invoke(((MoreEntry.RouteEntry) this.item).route);
        return Unit.INSTANCE;
    }

    public CellClickHandler(final Function1<? super NavigationEvent, Unit> onClick, final MoreEntry moreEntry) {
        super(0);
        // The wildcard parameter is narrowed by an unchecked cast so the field can be invoked with
        // a NavigationEvent.
        this.onClick = (Function1<NavigationEvent, Unit>) onClick;
        this.item = moreEntry;
    }
}
