/*
 * Holds process-wide auth state: two lazily built objects, plus settings that must be assigned
 * before either lazy value is first read, because the factories behind them throw when appContext
 * or languageSource is still null.
 */
package app.auth;


import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AuthModule {

    public static final AuthModule instance = new AuthModule();

    public static final Lazy storeLazy = LazyKt.lazy(CoreClientFactory.instance);

    public static final Lazy repositoryLazy = LazyKt.lazy(AuthRepositoryFactory.instance);

    public static String origin = "";

    public static String flow = "sign-up";

    public static String platform = "android";

    public static Application appContext;

    public static LanguageSource languageSource;

    public interface LanguageSource {}
}
