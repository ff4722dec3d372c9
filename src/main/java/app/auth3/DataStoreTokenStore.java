/*
 * Keeps an auth token and a refresh token in a Preferences DataStore, running every read and write
 * on the IO dispatcher taken from the injected dispatchers. setTokens, clearTokens and getToken
 * each switch context with withContext and hand the work to a helper, passing this store and one
 * fixed key prefix. tokenFlow wraps the store's data flow together with this store. buildKey turns
 * a prefix and a token type into a key name. putOrRemove, called from UpdateDataStoreAction,
 * writes a value or deletes the key when the value is null.
 */
package app.auth3;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.util2.CoroutineDispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.Flow;

public final class DataStoreTokenStore implements TokenStore {
    public final DataStore<Preferences> dataStore;
    public final CoroutineDispatchers dispatchers;

    public DataStoreTokenStore(DataStore<Preferences> dataStore, CoroutineDispatchers coroutineDispatchers) {
        this.dataStore = dataStore;
        this.dispatchers = coroutineDispatchers;
    }

    @Override
    public Object setTokens(String authToken, String refreshToken, Continuation<? super Unit> continuation) {
        Object withContext = BuildersKt.withContext(this.dispatchers.ioDispatcher, (scope, cont) -> SetTokensKt.setTokens(this, "FANSCORE_AUTH_TOKEN", authToken, refreshToken, cont), continuation);
        // withContext returns COROUTINE_SUSPENDED when the caller must wait, and that marker is
        // passed up unchanged; any completed result is replaced by Unit, since the method has
        // nothing to return.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    @Override
    public Object clearTokens(Continuation<? super Unit> continuation) {
        Object withContext = BuildersKt.withContext(this.dispatchers.ioDispatcher, (scope, cont) -> ClearTokensKt.clearTokens(this, "FANSCORE_AUTH_TOKEN", cont), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    @Override
    public Object getToken(TokenType tokenType, Continuation<? super String> continuation) {
        // Unlike the setters, the helper's String result or the suspension marker is returned as
        // is.
        return BuildersKt.withContext(this.dispatchers.ioDispatcher, (scope, cont) -> GetTokenKt.getToken(this, "FANSCORE_AUTH_TOKEN", tokenType, cont), continuation);
    }

    @Override
    public Flow tokenFlow() {
        return new TokenFlow(this.dataStore.getData(), this);
    }

    public final String buildKey(String name, TokenType tokenType) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(tokenType, "tokenType");
        // For example, prefix "X" with REFRESH_TOKEN gives "X_REFRESH_TOKEN"; because the enum
        // name() is used, renaming a constant changes the key, and values saved under the old name
        // are no longer found.
        return name + '_' + tokenType.name();
    }

    /**
     * A null value removes the key, so a missing token reads back as absent rather than stored as
     * null; any other value overwrites what the key held before.
     */
    public static final void putOrRemove(DataStoreTokenStore dataStoreTokenStore, MutablePreferences mutablePreferences, Preferences.Key key, Object value) {
        if (value == null) {
            mutablePreferences.remove(key);
        } else {
            mutablePreferences.set(key, value);
        }
    }
}
