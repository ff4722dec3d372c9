package app.auth;

import android.app.Application;
import android.support.v4.media.b_2;

import com.cysanix.fs.auth.data.network.AuthService;

import app.network.b0_2;
import app.network.f_2;

import calladapter.CallAdapterFactory;

import http.HttpClient;

import gg.i_2;

import io.reactivex.Scheduler;

import kotlin.jvm.functions.Function0;

import og.d0_2;

import app.network.NetworkConfig;

import app.auth2.AuthManager;

import schedulers.SchedulerProvider;

import scheduler.android.MainThreadSchedulers;

import app.authclient.AuthClient;

import uk.co.tallevel.fli.birmingham.R;

public final class AuthRepositoryFactory extends i_2 implements Function0 {

    public static final AuthRepositoryFactory instance = new AuthRepositoryFactory();

    /**
     * Builds the auth manager, and fails with an exception if appContext, defaultClient,
     * converterFactory or languageSource was never set.
     */
    @Override
    public final Object invoke() {
        Application application = AuthModule.appContext;
        if (application == null){
            d0_2.q("appContext");
            throw null;
        }

        String url = application.getString(R.string.fanscore_auth_core__auth_url);
        d0_2.g(url,"appContext.getString(R.s\u2026core_auth_core__auth_url)");

        HttpClient httpClient = NetworkConfig.defaultClient;
        if (httpClient == null) {
            d0_2.q("defaultClient");
            throw null;
        }

        b0_2.b_2 builder = b_2.h(url);

        builder.b = httpClient;
        f_2.a_2 converterFactory = NetworkConfig.converterFactory;
        if (converterFactory == null) {
            d0_2.q("converterFactory");
            throw null;
        }

        // The converter and call adapter factories must be added before build, or the service
        // cannot map responses.
        builder.d.add(converterFactory);
        CallAdapterFactory callAdapterFactory = new CallAdapterFactory();

        builder.e.add(callAdapterFactory);

        Object service = builder.d().b(AuthService.class);

        AuthModule authModule = AuthModule.instance;

        // The client comes from storeLazy, so the manager shares it with other readers of that
        // lazy value.
        AuthClient authClient = (AuthClient)AuthModule.storeLazy.getValue();

        AuthModule.LanguageSource languageSource = AuthModule.languageSource;
        if (languageSource == null) {
            d0_2.q("languageSource");
            throw null;
        }

        // The manager gets an I/O scheduler plus the main-thread scheduler.
        Scheduler ioScheduler = SchedulerProvider.ioScheduler;
        d0_2.g(ioScheduler, "io()");

        Scheduler mainScheduler = MainThreadSchedulers.mainThread();

        return new AuthManager(application, ((AuthService)service), authClient, languageSource, ioScheduler, mainScheduler);
    }

    public AuthRepositoryFactory() {
        super(0);
    }
}
