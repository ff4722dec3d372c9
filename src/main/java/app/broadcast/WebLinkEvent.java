package app.broadcast;

import kotlin.Pair;

/**
 * A link the user opened: the screen record (name, source) and the URL.
 */
public final class WebLinkEvent implements BroadcastEvent {
    public final Pair<EventRecord, String> webLink;

    public WebLinkEvent(Pair<EventRecord, String> webLink) {
        this.webLink = webLink;
    }
}
