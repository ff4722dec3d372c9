/*
 * Wraps the given id in an AssociatedId tagged with one fixed string key.
 */
package com.cysanix.notification.tags.core.data.models;

public final class AssociatedIdKt {
    public static final AssociatedId oneSignalAssociatedId(String id) {
        return new AssociatedId("onesignalId", id);
    }
}
