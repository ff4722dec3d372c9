/*
 * Builds the shared AuthClient for AuthModule.storeLazy from the application context, which must
 * be set beforehand or the call throws an uninitialized-property exception.
 */
package app.auth;

import android.app.Application;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.authclient.AuthClient;

public final class CoreClientFactory extends Lambda implements Function0 {

    public static final CoreClientFactory instance = new CoreClientFactory();

    @Override
    public final Object invoke() {
        Application application = AuthModule.appContext;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        // The Lazy wrapper runs this only once, so every later read returns the same client.
        return new AuthClient(application);
    }

    public CoreClientFactory() {
        super(0);
    }
}
