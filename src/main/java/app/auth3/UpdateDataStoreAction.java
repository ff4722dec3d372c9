/*
 * Writes new values for the auth and refresh keys into a MutablePreferences, shaped as a
 * two-argument suspend function. The store, both keys and both values are captured at
 * construction. create copies them into a new instance bound to one preferences object, and invoke
 * runs that copy through invokeSuspend, which finishes in one step. Each key goes through
 * DataStoreTokenStore.putOrRemove, so a null value deletes that key instead of writing it. The
 * auth key is handled before the refresh key.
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

@DebugMetadata(c = "com.cysanix.auth2.core.tokens.DataStoreTokenStore$updateDataStore$2", f = "DataStoreTokenStore.kt", l = {}, m = "invokeSuspend")
public final class UpdateDataStoreAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Preferences.Key<String> $authKey;
    public final String $authValue;
    public final Preferences.Key<String> $refreshKey;
    public final String $refreshValue;
    public Object L$0;
    public final DataStoreTokenStore this$0;

    public UpdateDataStoreAction(DataStoreTokenStore dataStoreTokenStore, Preferences.Key<String> authKey, String authValue, Preferences.Key<String> refreshKey, String refreshValue, Continuation<? super UpdateDataStoreAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = dataStoreTokenStore;
        this.$authKey = authKey;
        this.$authValue = authValue;
        this.$refreshKey = refreshKey;
        this.$refreshValue = refreshValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        UpdateDataStoreAction updateDataStoreAction = new UpdateDataStoreAction(this.this$0, this.$authKey, this.$authValue, this.$refreshKey, this.$refreshValue, (Continuation) continuation);
        // The preferences to edit travel in L$0 so that invokeSuspend can read them without an
        // extra parameter.
        updateDataStoreAction.L$0 = value;
        return (Continuation<Unit>) (Continuation) updateDataStoreAction;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        return ((UpdateDataStoreAction) (Continuation) create((MutablePreferences) preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        // Values are String or null. For example, authValue "a" with refreshValue null stores "a"
        // and removes the refresh key, leaving only an auth token.
        DataStoreTokenStore.putOrRemove(this.this$0, mutablePreferences, this.$authKey, this.$authValue);
        DataStoreTokenStore.putOrRemove(this.this$0, mutablePreferences, this.$refreshKey, this.$refreshValue);
        return Unit.INSTANCE;
    }
}
