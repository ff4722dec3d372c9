/*
 * Click action for the Twitter cell that sends an ExternalUrlRequest built from the entry's URL
 * resource.
 */
package more;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationEvent;
import navigation.ExternalUrlRequest;

public final class MoreActionClickHandler extends Lambda implements Function0 {
    public final Function1<NavigationEvent, Unit> onClick;
    public final MoreEntry entry;

    @Override
    public final Object invoke() {
        // Passes the string resource id urlRes, not a resolved string, along with "More" and null.
        this.onClick.invoke(new ExternalUrlRequest(((MoreEntry.TwitterEntry) this.entry).urlRes, "More", null));
        return Unit.INSTANCE;
    }

    public MoreActionClickHandler(final Function1<? super NavigationEvent, Unit> onClick, final MoreEntry moreEntry) {
        super(0);
        this.onClick = (Function1<NavigationEvent, Unit>) onClick;
        this.entry = moreEntry;
    }
}
