package app.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.activity.l_2;

import app.auth3.DataStoreTokenStore;

import c8.g1_2;

import core.Lazies;
import app.core.StringBuilderFactory;

import app.util2.CoroutineDispatchers;

import gg.i_2;
import gg.r_2;
import gg.x_2;

import java.util.LinkedHashSet;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lg.f_2;

import og.b0_2;
import og.d0_2;
import og.n0_2;

import u7.j_2;

import app.casts.h_2;

import app.util.AppUtils;

/**
 * Lazy values here are built on first read, not at class load. appContext and coroutineDispatchers
 * only need assigning before that first read, and a read while either is null throws.
 */
public final class StorageModule {

    public static final b1.b_2 dataStoreDelegate;

    public static final h_2 credentialsStore;
    public static final h_2 repository;

    public static
    final StorageModule instance = new StorageModule();

    static {

        f_2[] properties = new f_2[1];
        r_2 reference    = new r_2();
        Objects.requireNonNull(x_2.a);
        properties[0] = reference;
        // migrations is filled here. Its single element is the property reference later passed
        // with the context to dataStoreDelegate.
        migrations    = properties;

        DataStoreFactory produceMigrations = DataStoreFactory.instance;
        n0_2 dispatchersInstance = n0_2.a;
        // One scope is created at class load and handed to the delegate.
        b0_2 scope = l_2.e(
            n0_2.d.plus(AppUtils.createJob())
        );
        d0_2.h(produceMigrations, "produceMigrations");

        dataStoreDelegate = new b1.b_2(
            produceMigrations, scope
        );

        credentialsStore = (h_2) Lazies.lazyOf(
            CredentialsStoreFactory.instance
        );

        repository = (h_2) Lazies.lazyOf(
            RepositoryFactory.instance
        );
    }

    public static
    final class DataStoreFactory extends i_2 implements Function1 {

        @Override
        public final Object invoke(final Object p0) {
            // The argument must be a Context; anything else fails this cast.
            Context context = (Context) p0;
            d0_2.h(context, "it");

            LinkedHashSet keys      = b1.i_2.a;
            LinkedHashSet keys_copy = b1.i_2.a;

            d0_2.h(keys_copy, "keysToMigrate");

            b1.h_2 keysFromSharedPrefs = new b1.h_2(keys_copy, null);
            b1.g_2 coroutine           = new b1.g_2(null);

            LinkedHashSet prefsKeys = a1.c_2.a;

            return l_2.D(new a1.b_2<>(
                context, prefsKeys, keysFromSharedPrefs, coroutine
            ));
        }

        public static
        final DataStoreFactory instance = new DataStoreFactory();

        public DataStoreFactory() {
            super(1);
        }
    }

    public static
    final class CredentialsStoreFactory extends i_2 implements Function0 {

        @Override
        public final Object invoke() {
            try {

                // Master key spec for the keystore alias
                Context context         = StorageModule.appContext;
                if (context == null) {
                    d0_2.q("appContext");
                    throw null;
                }

                z1.b_2.a_2 masterKeyBuilder = new z1.b_2.a_2(context);
                Objects.requireNonNull(StorageModule.instance);
                // The master key is a 256-bit key for GCM without padding, usable for both encrypt
                // and decrypt.
                int mKeySize        = 256;
                String mBlockModes  = "GCM";
                String mPaddings    = "NoPadding";
                String mKeyAlias    = "_androidx_security_master_key_";

                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                    mKeyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(mBlockModes)
                    .setEncryptionPaddings(mPaddings)
                    .setKeySize(mKeySize)
                    .build();

                d0_2.g(spec, "Builder(DEFAULT_MASTER_K…IZE)\n            .build()");

                String mKeystoreAlias = spec.getKeystoreAlias();
                // The spec must carry the same alias as the builder. A mismatch throws
                // IllegalArgumentException before the master key is built.
                if (masterKeyBuilder.a.equals(mKeystoreAlias)) {
                    masterKeyBuilder.b = spec;
                }
                else {
                    String errorMsg = StringBuilderFactory.create(
                        "KeyGenParamSpec's key alias does not match provided alias ("
                    )
                    .append(masterKeyBuilder.a)
                    .append(" vs ")
                    .append(mKeystoreAlias)
                    .toString();
                    throw new IllegalArgumentException(errorMsg);
                }

                Context ctx = StorageModule.appContext;
                if (ctx == null) {
                    d0_2.q("appContext");
                    throw null;
                }

                z1.b_2 masterKey = masterKeyBuilder.a();

                // Pref names use AES256_SIV, which is deterministic, so the same name always
                // encrypts to the same stored key and lookups keep working. Values use AES256_GCM,
                // which is randomized.
                z1.a_2.b_2 keyEncryption   = z1.a_2.b_2.AES256_SIV;
                z1.a_2.c_2 valueEncryption = z1.a_2.c_2.AES256_GCM;

                // Renaming this points getSharedPreferences at a different file, so entries
                // written under the old name are no longer read.
                String identifier  = "CREDENTIALS_STORE_PREFS";
                String masterKeyAliasInit = masterKey.a;

                // Register the primitives used by the key and value keysets
                int configValue         = w7.a_2.a;
                g1_2 configTemplate     = x7.b_2.a;
                u7.x_2.h(new x7.a_2(), true);
                u7.x_2.i(new x7.c_2());
                y7.c_2.a();
                int otherConfigValue    = b8.d_2.a;
                u7.x_2.h(new b8.a_2(), true);
                u7.x_2.i(new b8.f_2());
                e8.l_2.a();
                f8.c_2.a();

                Context applicationContext = ctx.getApplicationContext();

                // Keyset for the preference keys
                z7.a_2.a_3 builder_initial = new z7.a_2.a_3();
                builder_initial.e          = keyEncryption.j;

                String prefName = "__androidx_security_crypto_encrypted_prefs_key_keyset__";

                builder_initial.d(applicationContext, prefName);
                prefName = "android-keystore://" + masterKeyAliasInit;

                if (!prefName.startsWith("android-keystore://")) {
                    throw new IllegalArgumentException("key URI must start with android-keystore://");
                }

                builder_initial.c   = prefName;
                z7.a_2 keyManager   = builder_initial.a();
                j_2 keyHandle;

                synchronized (keyManager) {
                    keyHandle = keyManager.b.b();
                }

                // Keyset for the preference values
                z7.a_2.a_3 builder_value = new z7.a_2.a_3();
                builder_value.e          = valueEncryption.j;

                String aValuePrefName = "__androidx_security_crypto_encrypted_prefs_value_keyset__";

                builder_value.d(applicationContext, aValuePrefName);
                aValuePrefName = "android-keystore://" + masterKeyAliasInit;

                if (!aValuePrefName.startsWith("android-keystore://")) {
                    throw new IllegalArgumentException("key URI must start with android-keystore://");
                }

                builder_value.c      = aValuePrefName;
                z7.a_2 keyManager_v  = builder_value.a();
                j_2 valueHandle;

                synchronized (keyManager_v) {
                    valueHandle = keyManager_v.b.b();
                }

                u7.c_2 keyPrimitive   = keyHandle.b(u7.c_2.class);
                u7.a_2 valuePrimitive = valueHandle.b(u7.a_2.class);

                SharedPreferences preferences = applicationContext.getSharedPreferences(
                    identifier, Context.MODE_PRIVATE
                );

                // The constructor takes the value primitive before the key primitive; keep that
                // order.
                return new z1.a_2(
                    preferences, valuePrimitive, keyPrimitive
                );
            }
            catch (Throwable thrown) {
                // Checked exceptions from keystore or keyset setup leave invoke unchanged, even
                // though Function0.invoke declares none.
                throw sneakyThrow(thrown);
            }
        }

        public static
        final CredentialsStoreFactory instance = new CredentialsStoreFactory();

        public CredentialsStoreFactory() {
            super(0);
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static
    final class RepositoryFactory extends i_2 implements Function0 {

        @Override
        public final Object invoke() {

            StorageModule module = StorageModule.instance;
            Context context      = StorageModule.appContext;
            // With no context yet this throws. The throw null runs only if the call before it
            // returns.
            if (context == null) {
                d0_2.q("appContext");
                throw null;
            }

            Objects.requireNonNull(module);
            y0.i_2 dataStore = (y0.i_2) StorageModule.dataStoreDelegate.a(
                context, StorageModule.migrations[0]
            );
            CoroutineDispatchers dispatchers = StorageModule.coroutineDispatchers;

            if (dispatchers == null) {
                d0_2.q("coroutineDispatchers");
                throw null;
            }

            return new DataStoreTokenStore(dataStore, dispatchers);
        }

        public static
        final RepositoryFactory instance = new RepositoryFactory();

        public RepositoryFactory() {
            super(0);
        }
    }

    public static final f_2<Object>[] migrations;

    public static Context appContext;
    public static CoroutineDispatchers coroutineDispatchers;
}
