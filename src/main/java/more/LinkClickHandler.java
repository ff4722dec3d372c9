/*
 * Click action for a URL cell that turns the entry's URL into a WebUrlRequest for the shared
 * handler.
 */
package more;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationEvent;
import navigation.WebUrlRequest;

public final class LinkClickHandler extends Lambda implements Function0 {
    public final Function1<NavigationEvent, Unit> onClick;
    public final MoreEntry entry;

    @Override
    public final Object invoke() {
        // Casts to UrlEntry, so this handler must only be paired with UrlEntry items; the request
        // carries the entry's URL string, the text "More" and null.
        this.onClick.invoke(new WebUrlRequest(((MoreEntry.UrlEntry) this.entry).url, "More", null));
        return Unit.INSTANCE;
    }

    public LinkClickHandler(final Function1<? super NavigationEvent, Unit> onClick, final MoreEntry moreEntry) {
        super(0);
        this.onClick = (Function1<NavigationEvent, Unit>) onClick;
        this.entry = moreEntry;
    }
}
