package app.auth;

import android.app.Application;

import gg.i_2;

import kotlin.jvm.functions.Function0;

import og.d0_2;

import app.authclient.AuthClient;

public final class CoreClientFactory extends i_2 implements Function0 {

    public static final CoreClientFactory instance = new CoreClientFactory();

    /**
     * Creates the client held by storeLazy, and throws if AuthModule.appContext has not been set
     * yet.
     */
    @Override
    public final Object invoke() {
        Application application = AuthModule.appContext;
        if (application == null) {
            d0_2.q("appContext");
            throw null;
        }
        return new AuthClient(application);
    }

    public CoreClientFactory() {
        super(0);
    }
}
