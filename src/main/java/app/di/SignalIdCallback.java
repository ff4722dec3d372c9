/*
 * Callback that, given a non-null identifier, schedules a tag sync for it through
 * NotificationTagsCore; a null identifier is ignored and Unit is returned.
 */
package app.di;

import kotlin.collections.CollectionsKt;

import com.cysanix.notification.tags.core.data.models.AssociatedIdKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import lc.NotificationTagsCore;

public final class SignalIdCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public static final SignalIdCallback INSTANCE = new SignalIdCallback();

    public SignalIdCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(String oneSignalId) {
        if (oneSignalId != null) {
            // Wraps the identifier in a one-element list, so each user change schedules one sync
            // call with one associated ID.
            NotificationTagsCore.INSTANCE.scheduleSync(CollectionsKt.listOf(AssociatedIdKt.oneSignalAssociatedId(oneSignalId)), null, false);
        }
        return Unit.INSTANCE;
    }
}
