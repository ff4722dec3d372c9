/*
 * Application-wide component. It creates eleven providers, each a SingletonProvider switch case
 * wrapped in DoubleCheck, so each binding is created on first use and reused afterwards. Other
 * components read these provider fields directly, and getBridgeClientId reads a string resource
 * through the application context module. It also starts the chain of scoped components by
 * returning a ServiceComponentBuilder for retained components.
 */
package app.di;

import android.content.Context;

import com.cysanix.fs2.auth.FanscoreAuthProvider;
import com.cysanix.opta.football.match.ICMatch;
import com.cysanix.opta.football.match.main.data.CurrentMatchRepository;
import com.cysanix.opta.football.match.main.data.FootballMatchRepository;
import com.cysanix.tracker.core.TrackingBroadcaster;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import app.analytics3.AnalyticsRepositoryImpl;
import analyticssource.Source;
import app.security.AuthProvider;
import app.security.Credentials;
import app.stream.session.LiveStreamRepositoryImpl;
import app.stream.session.SessionRepositoryImpl;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import bridge.repository.BridgeService;
import checks.NullChecks;
import kotlin.jvm.internal.Intrinsics;
import app.util2.CoroutineDispatchers;
import javax.inject.Provider;
import melvevia.MelveVia;
import perf.logging.SponsorBinder;
import streamdata.BridgeDataSource;
import streamdata.RemoteBridgeDataSource;
import tracker.TrackingHub;
import tracking.AnalyticsTracker;
import navigation.Navigator;

import uk.co.tallevel.fli.birmingham.R;

public final class SingletonComponentImpl extends ActivityRetainedComponentBase {
    public final ApplicationContextModule applicationContextModule;
    /**
     * Each provider field is assigned once in the constructor; callers use get() and receive the
     * same object on every call.
     */
    public Provider<CoroutineDispatchers> loggerProvider;
    public Provider<BridgeService> cacheProvider;
    public Provider<BridgeDataSource> dataSourceProvider;
    public Provider<FootballMatchRepository> footballMatchRepositoryProvider;
    public Provider<CurrentMatchRepository> currentMatchRepositoryProvider;
    public Provider<FanscoreAuthProvider> authProviderProvider;
    public Provider<AnalyticsTracker> bridgeClientProvider;
    public Provider<Navigator> sessionRepositoryProvider;
    public Provider<Source> sourceProvider;
    public Provider<RemoteBridgeDataSource> remoteSourceProvider;
    public Provider<TrackingBroadcaster> broadcasterProvider;

    /**
     * Case numbers map to bindings: 0 tracker, 1 broadcaster, 2 navigator, 3 current match
     * repository, 4 storage, 5 dispatchers, 6 analytics source, 7 session source, 8 live stream
     * source, 9 football match repository, 10 auth provider.
     */
    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // The providers are lazy, and case 0 reads broadcasterProvider only when get() is called.
        // The assignments therefore only need to be complete before the first get().
        this.broadcasterProvider = DoubleCheck.provider(new SingletonProvider<>(this, 1));
        this.bridgeClientProvider = DoubleCheck.provider(new SingletonProvider<>(this, 0));
        this.sessionRepositoryProvider = DoubleCheck.provider(new SingletonProvider<>(this, 2));
        this.currentMatchRepositoryProvider = DoubleCheck.provider(new SingletonProvider<>(this, 3));
        this.cacheProvider = DoubleCheck.provider(new SingletonProvider<>(this, 4));
        this.loggerProvider = DoubleCheck.provider(new SingletonProvider<>(this, 5));
        this.sourceProvider = DoubleCheck.provider(new SingletonProvider<>(this, 6));
        this.dataSourceProvider = DoubleCheck.provider(new SingletonProvider<>(this, 7));
        this.remoteSourceProvider = DoubleCheck.provider(new SingletonProvider<>(this, 8));
        this.footballMatchRepositoryProvider = DoubleCheck.provider(new SingletonProvider<>(this, 9));
        this.authProviderProvider = DoubleCheck.provider(new SingletonProvider<>(this, 10));
    }

    /**
     * Application injection has no fields to set; BaseApplication calls this once from onCreate.
     */
    @Override
    public void injectApp() {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns no flag values for the fragment context entry point.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Passes this component, through selfRef, as the parent of each retained component.
        return new ServiceComponentBuilder(this.selfRef);
    }
    /**
     * Field initialisers run before the constructor body, so selfRef is already non-null whenever
     * a method reads it.
     */
    public final SingletonComponentImpl selfRef = this;

    /**
     * Static so that view model providers can call it with their singleton component. Each call
     * re-reads R.string.bridge_client_id from the application context; nothing caches it.
     */
    public static String getBridgeClientId(SingletonComponentImpl singletonComponentImpl) {
        Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule);
        Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable @Provides method");
        String string = appContext.getString(R.string.bridge_client_id);
        Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(R.string.bridge_client_id)");
        return string;
    }

    /** Creates the singleton binding selected by {@code providerId}. */
    public static final class SingletonProvider<T> implements Provider<T> {
        /**
         * Fixed at construction and selects the switch case in get(). Values outside 0 to 10 reach
         * the default and throw AssertionError.
         */
        public final int providerId;
        /**
         * Read when get() runs, so the provider sees fields assigned after it was created.
         */
        public final SingletonComponentImpl singletonImpl;

        public SingletonProvider(SingletonComponentImpl singletonImpl, int providerId) {
            this.singletonImpl = singletonImpl;
            this.providerId = providerId;
        }

        @Override
        public T get() {
            // No caching happens here, and each get() builds or fetches anew. The DoubleCheck
            // wrapper in the constructor is what keeps the first result.
            switch (providerId) {
                case 0:
                    // Takes the broadcaster through its own DoubleCheck provider, so the tracker
                    // and any direct users of case 1 share one TrackingBroadcaster.
                    return (T) new AnalyticsTracker(
                            this.singletonImpl.broadcasterProvider.get());
                case 1:
                    // Fetched from TrackingHub.INSTANCE; a null result throws NullPointerException
                    // with the message below and is never cached.
                    TrackingBroadcaster broadcaster = TrackingHub.INSTANCE.getBroadcaster();
                    Objects.requireNonNull(broadcaster, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) broadcaster;
                case 2:
                    // Returns the existing Navigator singleton; nothing is constructed.
                    return (T) Navigator.INSTANCE;
                case 3:
                    // Both match repositories, here and in case 9, come from ICMatch.INSTANCE and
                    // are null-checked the same way.
                    CurrentMatchRepository currentMatchRepository = ICMatch.INSTANCE.getCurrentMatchRepository();
                    Objects.requireNonNull(currentMatchRepository, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) currentMatchRepository;
                case 4:
                    BridgeService storage = MelveVia.INSTANCE.getStorage();
                    Objects.requireNonNull(storage, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) storage;
                case 5:
                    // Cases 0 and 5 are the only ones that construct a new object; DoubleCheck
                    // keeps one per singleton component.
                    return (T) new CoroutineDispatchers();
                case 6:
                    // Cases 6 to 8 read static fields that must be assigned before first use; a
                    // null field throws UninitializedPropertyAccessException naming that field.
                    AnalyticsRepositoryImpl analyticsDataSource = NullChecks.analyticsDataSource;
                    if (analyticsDataSource == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analyticsDataSource");
                        // Not reached, since the call above always throws.
                        throw null;
                    }
                    return (T) analyticsDataSource;
                case 7:
                    SessionRepositoryImpl sessionDataSource = SponsorBinder.sessionDataSource;
                    if (sessionDataSource == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionDataSource");
                        throw null;
                    }
                    return (T) sessionDataSource;
                case 8:
                    LiveStreamRepositoryImpl liveStreamDataSource = SponsorBinder.liveStreamDataSource;
                    if (liveStreamDataSource == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("liveStreamDataSource");
                        throw null;
                    }
                    return (T) liveStreamDataSource;
                case 9:
                    FootballMatchRepository footballMatchRepository = ICMatch.INSTANCE.getFootballMatchRepository();
                    Objects.requireNonNull(footballMatchRepository, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) footballMatchRepository;
                case 10:
                    Credentials instance = Credentials.instance;
                    // Falls back to the default provider when none is registered for the null key
                    AuthProvider authProvider = (AuthProvider) Credentials.providers.get(null);
                    // Example: with no provider stored under the null key and defaultProvider set,
                    // the default is returned. If both are null, the call throws.
                    if (authProvider == null) {
                        authProvider = Credentials.defaultProvider;
                        if (authProvider == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("defaultProvider");
                            throw null;
                        }
                    }
                    return (T) authProvider;
                default:
                    // Reached only by a provider created with an id outside 0 to 10.
                    throw new AssertionError(this.providerId);
            }
        }
    }
}
