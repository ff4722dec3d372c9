/*
 * Kotlin function object that, when invoked, registers SignalIdCallback with the shared
 * NotificationHelper as its user-changed callback.
 */
package app.di;

import app.core.NotificationHelperHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import notificationhelper.NotificationHelper;

public final class CallbackRegistrar extends Lambda<Unit> implements Function0<Unit> {
    public static final CallbackRegistrar INSTANCE = new CallbackRegistrar();

    public CallbackRegistrar() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        SignalIdCallback callback = SignalIdCallback.INSTANCE;
        Intrinsics.checkNotNullParameter(callback, "callback");
        NotificationHelper notificationHelper = NotificationHelperHolder.notificationHelper;
        // NotificationHelperHolder.notificationHelper must be assigned before invoke(); while it
        // is null the call throws UninitializedPropertyAccessException.
        if (notificationHelper != null) {
            notificationHelper.addOnUserChangedCallback(callback);
            return Unit.INSTANCE;
        }
        // Lateinit property was never set
        Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
        // Not reached, since the preceding call always throws.
        throw null;
    }
}
