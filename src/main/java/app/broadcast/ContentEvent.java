/*
 * Describes a piece of content as a broadcast event, with four text fields and a numeric length,
 * all public and mutable.
 */
package app.broadcast;

import kotlin.jvm.internal.Intrinsics;

public final class ContentEvent implements BroadcastEvent {
    public String contentId;
    public String contentProvider;
    public String contentName;
    public String contentType;

    public double contentLength;

    public ContentEvent(String contentId, String contentProvider, String label, String contentType, double content_length) {
        // Only the label, stored as contentName, is checked for null; the id, provider and type
        // may be null.
        Intrinsics.checkNotNullParameter(label, "label");
        this.contentId = contentId;
        this.contentProvider = contentProvider;
        this.contentName = label;
        this.contentType = contentType;
        this.contentLength = content_length;
    }
}
