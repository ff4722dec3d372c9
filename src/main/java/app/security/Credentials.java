/*
 * Resolves the AuthProvider for a key and hands out the credential storage objects that
 * StorageModule builds lazily. Registered providers live in a shared static map, with
 * defaultProvider as the fallback for keys that aren't registered.
 */
package app.security;

import app.auth3.TokenStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import android.content.SharedPreferences;

public final class Credentials {

    public static AuthProvider defaultProvider;
    public static final LinkedHashMap<ProviderKey, AuthProvider> providers;

    /**
     * Resolves, on first access through StoreFactory, to StorageModule's encrypted
     * SharedPreferences.
     */
    public static final Lazy store;

    static {
        store = LazyKt.lazy(StoreFactory.instance);
        providers = new LinkedHashMap<ProviderKey, AuthProvider>();
    }

    /**
     * Returns the provider registered for key, else defaultProvider; when neither is set it throws
     * UninitializedPropertyAccessException naming defaultProvider.
     */
    public final AuthProvider getProvider(ProviderKey key) {
        AuthProvider ret_val = this.providers.get(key);
        if (ret_val == null) {
            ret_val = defaultProvider;
            if (ret_val == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defaultProvider");
                throw null;
            }
        }
        return ret_val;
    }

    /**
     * Each call returns the same lazily built TokenStore held by StorageModule.repository.
     */
    public final TokenStore getDataStore() {
         Objects.requireNonNull(StorageModule.instance);
         return (TokenStore) StorageModule.repository.getValue();
    }

    public static
    final Credentials instance = new Credentials();

    public static
    final class StoreFactory extends Lambda implements Function0 {

        @Override
        public final Object invoke() {
            Objects.requireNonNull(StorageModule.instance);
            SharedPreferences credentials = (SharedPreferences) StorageModule.credentialsStore.getValue();
            return credentials;
        }

        public static
        final StoreFactory instance = new StoreFactory();

        public StoreFactory() {
            super(0);
        }
    }
}
