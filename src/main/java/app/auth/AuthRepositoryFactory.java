/*
 * Builds the auth repository the first time AuthModule.repositoryLazy is read. It reads the base
 * URL from resources and assembles a Retrofit service from the shared network defaults with an
 * RxJava 2 call adapter. It then passes that service, the lazily built AuthClient and the
 * configured language source to an AuthManager, along with IO and main-thread schedulers. Any
 * required global that is still null stops construction with an uninitialized-property exception,
 * so AuthModule.appContext, AuthModule.languageSource and the network defaults must all be set
 * first.
 */
package app.auth;

import android.app.Application;
import retrofit2.Retrofit;

import com.cysanix.fs.auth.data.network.AuthService;

import retrofit2.Converter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Lambda;

import io.reactivex.Scheduler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import network.NetworkDefaults;

import app.auth2.AuthManager;

import io.reactivex.schedulers.Schedulers;


import app.authclient.AuthClient;

import uk.co.tallevel.fli.birmingham.R;

public final class AuthRepositoryFactory extends Lambda implements Function0 {

    public static final AuthRepositoryFactory instance = new AuthRepositoryFactory();

    @Override
    public final Object invoke() {
        Application application = AuthModule.appContext;
        if (application == null){
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            // throwUninitializedPropertyAccessException always throws, so this throw null is never
            // reached.
            throw null;
        }

        String url = application.getString(R.string.fanscore_auth_core__auth_url);
        Intrinsics.checkNotNullExpressionValue(url,"appContext.getString(R.s\u2026core_auth_core__auth_url)");

        OkHttpClient httpClient = NetworkDefaults.getDefaultClient();
        if (httpClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultClient");
            throw null;
        }

        // Retrofit rejects a base URL whose path does not end in a slash, so the resource value
        // must keep its trailing slash or this builder fails.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(url);
        builder.client(httpClient);
        Converter.Factory converterFactory = NetworkDefaults.getConverterFactory();
        if (converterFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("converterFactory");
            throw null;
        }

        builder.addConverterFactory(converterFactory);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();

        builder.addCallAdapterFactory(callAdapterFactory);

        Object service = builder.build().create(AuthService.class);

        AuthModule authModule = AuthModule.instance;

        // Reading storeLazy here builds the AuthClient if it has not been built yet, so this
        // repository and any other reader of storeLazy share one instance.
        AuthClient authClient = (AuthClient)AuthModule.storeLazy.getValue();

        AuthModule.LanguageSource languageSource = AuthModule.languageSource;
        if (languageSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageSource");
            throw null;
        }

        Scheduler ioScheduler = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(ioScheduler, "io()");

        Scheduler mainScheduler = AndroidSchedulers.mainThread();

        return new AuthManager(application, ((AuthService)service), authClient, languageSource, ioScheduler, mainScheduler);
    }

    public AuthRepositoryFactory() {
        super(0);
    }
}
