/*
 * Removes the auth key and the refresh key from a MutablePreferences, shaped as a two-argument
 * suspend function. Both keys are captured at construction. create makes a fresh copy bound to one
 * preferences object, and invoke runs that copy straight through invokeSuspend. invokeSuspend has
 * no suspension point, so it finishes in a single call and returns Unit.
 */
package app.auth3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.cysanix.auth2.core.tokens.DataStoreTokenStore$clearDataStore$2", f = "DataStoreTokenStore.kt", l = {}, m = "invokeSuspend")
public final class ClearDataStoreAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Preferences.Key<String> $authKey;
    public final Preferences.Key<String> $refreshKey;
    public Object L$0;

    public ClearDataStoreAction(Preferences.Key<String> authKey, Preferences.Key<String> refreshKey, Continuation<? super ClearDataStoreAction> continuation) {
        super(2, (Continuation) continuation);
        this.$authKey = authKey;
        this.$refreshKey = refreshKey;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ClearDataStoreAction clearDataStoreAction = new ClearDataStoreAction(this.$authKey, this.$refreshKey, (Continuation) continuation);
        // L$0 carries the preferences into invokeSuspend, and each call works on its own copy, so
        // the captured keys are never tied to one preferences object.
        clearDataStoreAction.L$0 = value;
        return (Continuation<Unit>) (Continuation) clearDataStoreAction;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        // A first argument that is not a MutablePreferences fails this cast with a
        // ClassCastException; the result passed on is Unit, so throwOnFailure does not throw on
        // this path.
        return ((ClearDataStoreAction) (Continuation) create((MutablePreferences) preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        mutablePreferences.remove(this.$authKey);
        mutablePreferences.remove(this.$refreshKey);
        return Unit.INSTANCE;
    }
}
