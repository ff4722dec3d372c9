package app.security;

import app.auth3.TokenStore;

import core.Lazies;

import dotlayout.ViewUtils;

import gg.i_2;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import og.d0_2;

import app.casts.h_2;

public final class Credentials {

    public static AuthProvider defaultProvider;
    /**
     * Keys are matched by equals and hashCode, and insertion order is kept.
     */
    public static final LinkedHashMap<ProviderKey, AuthProvider> providers;

    public static final h_2 store;

    static {
        // Built on first access only. The factory reads credentialsStore, so
        // StorageModule.appContext must be set by then.
        store = (h_2) Lazies.lazyOf(StoreFactory.instance);
        providers = new LinkedHashMap<ProviderKey, AuthProvider>();
    }

    /**
     * An unregistered key falls back to defaultProvider. When neither is available, this throws
     * instead of returning null.
     */
    public final AuthProvider getProvider(ProviderKey key) {
        AuthProvider ret_val = this.providers.get(key);
        if (ret_val == null) {
            ret_val = defaultProvider;
            if (ret_val == null) {
                d0_2.q("defaultProvider");
                throw null;
            }
        }
        return ret_val;
    }

    public final TokenStore getDataStore() {
         Objects.requireNonNull(StorageModule.instance);
         // The first read needs StorageModule.appContext and coroutineDispatchers already set.
         return (TokenStore) StorageModule.repository.getValue();
    }

    public static
    final Credentials instance = new Credentials();

    public static
    final class StoreFactory extends i_2 implements Function0 {

        @Override
        public final Object invoke() {
            Object viewutils_cache = ViewUtils.cache;
            Objects.requireNonNull(StorageModule.instance);
            z1.a_2 credentials = (z1.a_2) StorageModule.credentialsStore.getValue();
            return new ViewUtils(credentials);
        }

        public static
        final StoreFactory instance = new StoreFactory();

        public StoreFactory() {
            super(0);
        }
    }
}
