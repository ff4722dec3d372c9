package app.auth;

import app.core.Lazies;

import android.app.Application;

import app.casts.h_2;

public final class AuthModule {

    public static final AuthModule instance = new AuthModule();

    /**
     * Both factories read appContext, and the repository also needs languageSource, so set these
     * before reading either lazy value.
     */
    public static final h_2 storeLazy = (h_2) Lazies.lazy(CoreClientFactory.instance);

    public static final h_2 repositoryLazy = (h_2) Lazies.lazy(AuthRepositoryFactory.instance);

    public static String origin = "";

    public static String flow = "sign-up";

    public static String platform = "android";

    public static Application appContext;

    public static LanguageSource languageSource;

    public interface LanguageSource {}
}
