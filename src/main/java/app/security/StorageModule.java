/*
 * Builds the credential storage lazily. One store is a Preferences DataStore that migrates an
 * older SharedPreferences file of the same name and is wrapped in a DataStoreTokenStore. The other
 * is an EncryptedSharedPreferences file keyed by an Android Keystore master key. The static
 * initializer only wires up delegates and Lazy holders, so nothing touches a Context until
 * credentialsStore or repository is first read. appContext and coroutineDispatchers must be
 * assigned before that read, or the factories throw UninitializedPropertyAccessException.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.auth3.DataStoreTokenStore;

import app.util2.CoroutineDispatchers;

import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class StorageModule {

    // The DataStore file name (and the SharedPreferences file it migrates from) is not in the
    // sources; this one is ours.
    public static final String DATA_STORE_NAME = "FANSCORE_AUTH_TOKEN_STORE";

    /**
     * Property delegate that creates the DataStore once for the given Context and returns that
     * same instance on later reads.
     */
    public static final ReadOnlyProperty<Context, DataStore> dataStoreDelegate;

    /**
     * Holds the EncryptedSharedPreferences that CredentialsStoreFactory builds on the first
     * getValue.
     */
    public static final Lazy credentialsStore;
    /**
     * Holds the DataStoreTokenStore that RepositoryFactory builds on the first getValue.
     */
    public static final Lazy repository;

    public static
    final StorageModule instance = new StorageModule();

    static {

        // Builds the property metadata that the delegate's getValue expects; RepositoryFactory
        // passes migrations[0] alongside the Context.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(StorageModule.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        properties[0] = Reflection.property1(reference);
        migrations    = properties;

        DataStoreFactory produceMigrations = DataStoreFactory.instance;
        // DataStore does its file work in this IO scope; the SupervisorJob keeps one failed child
        // from cancelling the scope and its other children.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            Dispatchers.getIO().plus(SupervisorKt.SupervisorJob((Job) null))
        );
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");

        // The null argument leaves out a corruption handler; produceMigrations supplies the
        // migration list when the DataStore is first created.
        dataStoreDelegate = (ReadOnlyProperty) PreferenceDataStoreDelegateKt.preferencesDataStore(
            DATA_STORE_NAME, null, produceMigrations, scope
        );

        credentialsStore = LazyKt.lazy(
            CredentialsStoreFactory.instance
        );

        repository = LazyKt.lazy(
            RepositoryFactory.instance
        );
    }

    public static
    final class DataStoreFactory extends Lambda implements Function1 {

        @Override
        public final Object invoke(final Object p0) {
            Context context = (Context) p0;
            Intrinsics.checkNotNullParameter(context, "it");

            Set<String> keys_copy = SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS();

            Intrinsics.checkNotNullParameter(keys_copy, "keysToMigrate");

            return kotlin.collections.CollectionsKt.listOf(SharedPreferencesMigrationKt.SharedPreferencesMigration(
                context, DATA_STORE_NAME, keys_copy
            ));
        }

        public static
        final DataStoreFactory instance = new DataStoreFactory();

        public DataStoreFactory() {
            super(1);
        }
    }

    public static
    final class CredentialsStoreFactory extends Lambda implements Function0 {

        @Override
        public final Object invoke() {
            try {

                // Master key spec for the keystore alias
                Context context         = StorageModule.appContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }

                MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(context);
                Objects.requireNonNull(StorageModule.instance);
                // The spec describes a 256-bit AES key in GCM mode without padding, for encrypting
                // and decrypting under the default master key alias.
                int mKeySize        = 256;
                String mBlockModes  = "GCM";
                String mPaddings    = "NoPadding";
                String mKeyAlias    = MasterKey.DEFAULT_MASTER_KEY_ALIAS;

                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                    mKeyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(mBlockModes)
                    .setEncryptionPaddings(mPaddings)
                    .setKeySize(mKeySize)
                    .build();

                Intrinsics.checkNotNullExpressionValue(spec, "Builder(DEFAULT_MASTER_K…IZE)\n            .build()");

                String mKeystoreAlias = spec.getKeystoreAlias();
                // MasterKey.Builder gets the spec only when its keystore alias equals mKeyAlias;
                // otherwise an IllegalArgumentException reports both aliases.
                if (mKeyAlias.equals(mKeystoreAlias)) {
                    masterKeyBuilder.setKeyGenParameterSpec(spec);
                }
                else {
                    String errorMsg = new StringBuilder(
                        "KeyGenParamSpec's key alias does not match provided alias ("
                    )
                    .append(mKeyAlias)
                    .append(" vs ")
                    .append(mKeystoreAlias)
                    .toString();
                    throw new IllegalArgumentException(errorMsg);
                }

                // appContext is read again here, and its application context is what the encrypted
                // preferences file is bound to.
                Context ctx = StorageModule.appContext;
                if (ctx == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }

                MasterKey masterKey = masterKeyBuilder.build();

                // Preference names use AES256_SIV, which is deterministic, so the same name always
                // encrypts to the same stored key and lookups work; values use AES256_GCM.
                EncryptedSharedPreferences.PrefKeyEncryptionScheme keyEncryption   = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
                EncryptedSharedPreferences.PrefValueEncryptionScheme valueEncryption = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;

                String identifier  = "CREDENTIALS_STORE_PREFS";
                // The key and value keysets (Tink AEAD/deterministic AEAD under the master key) and
                // the prefs file are set up by the library.
                return EncryptedSharedPreferences.create(
                    ctx.getApplicationContext(), identifier, masterKey, keyEncryption, valueEncryption
                );
            }
            catch (Throwable thrown) {
                // Any failure from key generation or file setup, checked or not, leaves invoke as
                // the original Throwable; the Lazy then stays uninitialized and retries on the
                // next read.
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
    final class RepositoryFactory extends Lambda implements Function0 {

        @Override
        public final Object invoke() {

            // Needs appContext to resolve the DataStore and coroutineDispatchers for the token
            // store; either one being unset throws UninitializedPropertyAccessException.
            StorageModule module = StorageModule.instance;
            Context context      = StorageModule.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }

            Objects.requireNonNull(module);
            // Reads the delegate with the Context and the stored property metadata, so every call
            // gets the single DataStore for DATA_STORE_NAME.
            DataStore dataStore = (DataStore) StorageModule.dataStoreDelegate.getValue(
                context, StorageModule.migrations[0]
            );
            CoroutineDispatchers dispatchers = StorageModule.coroutineDispatchers;

            if (dispatchers == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coroutineDispatchers");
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

    /**
     * Holds one KProperty describing a dataStore property; it is used only as the property
     * argument to dataStoreDelegate.getValue.
     */
    public static final KProperty[] migrations;

    /**
     * Read each time a factory runs, not captured at class load, so assigning it after class
     * initialization but before first access works.
     */
    public static Context appContext;
    /**
     * Supplies the dispatchers that RepositoryFactory passes to DataStoreTokenStore.
     */
    public static CoroutineDispatchers coroutineDispatchers;
}
