/*
 * View model component. It keeps a ViewModelFactoryProvider with a fixed id for each of thirteen
 * view models and exposes them by class name in getHiltViewModelMap. Each provider's get() builds
 * a new view model from the singleton component's providers. These providers are not wrapped in
 * DoubleCheck, so each get() returns a new view model, while the dependencies it receives are the
 * shared singletons. The class names in the map match the name set built in
 * ActivityComponentImpl.getHiltInternalFactoryFactory.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.cysanix.opta.football.match.main.data.CurrentMatchRepository;
import com.cysanix.opta.football.match.main.data.FootballMatchRepository;

import io.reactivex.Scheduler;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import analytics.batch.AnalyticsDependencies;
import app.bridge.BridgeDependencies;
import bridge.repository.BridgeService;
import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.util2.CoroutineDispatchers;
import dagger.internal.MapBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import streamdeps.DataDependencies;
import navigation.Navigator;
import io.reactivex.schedulers.Schedulers;

import uk.co.tallevel.fli.birmingham.R;
import uk.co.tallevel.fli.birmingham.features.home.HomeViewModel;
import uk.co.tallevel.fli.birmingham.features.main.MainViewModel;
import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;
import uk.co.tallevel.fli.birmingham.features.matches.MatchesViewModel;
import uk.co.tallevel.fli.birmingham.features.more.MoreViewModel;
import uk.co.tallevel.fli.birmingham.features.news.NewsViewModel;
import uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel;
import uk.co.tallevel.fli.birmingham.features.splash.SplashViewModel;
import uk.co.tallevel.fli.birmingham.features.squad.SquadViewModel;
import uk.co.tallevel.fli.birmingham.features.squad.playerprofile.PlayerProfileViewModel;
import uk.co.tallevel.fli.birmingham.features.tables.TablesViewModel;
import uk.co.tallevel.fli.birmingham.features.travel.TravelViewModel;
import uk.co.tallevel.fli.birmingham.features.videos.VideosViewModel;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * Assigned once in the constructor. Ids 0 to 12 follow the order of the map entries; for
     * example, homeFactory is id 0 and videosFactory is id 12.
     */
    public ViewModelFactoryProvider homeFactory;
    public ViewModelFactoryProvider mainFactory;
    public ViewModelFactoryProvider garreMexFactory;
    public ViewModelFactoryProvider matchesFactory;
    public ViewModelFactoryProvider moreFactory;
    public ViewModelFactoryProvider newsFactory;
    public ViewModelFactoryProvider playerProfileFactory;
    public ViewModelFactoryProvider settingsFactory;
    public ViewModelFactoryProvider splashFactory;
    public ViewModelFactoryProvider squadFactory;
    public ViewModelFactoryProvider tablesFactory;
    public ViewModelFactoryProvider travelFactory;
    public ViewModelFactoryProvider videosFactory;
    /**
     * Source of every dependency the providers pass to view models.
     */
    public final SingletonComponentImpl singletonImpl;

    /**
     * Passes this so providers can reach the singleton component either directly or through
     * viewModelImpl; both refer to the same object.
     */
    public ViewModelComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        // Each id must match a case in ViewModelFactoryProvider.get(). A wrong id builds the wrong
        // view model or reaches the default and throws AssertionError.
        this.homeFactory = new ViewModelFactoryProvider<>(this.singletonImpl, this, 0);
        this.mainFactory = new ViewModelFactoryProvider<>(this.singletonImpl, this, 1);
        this.garreMexFactory = new ViewModelFactoryProvider<>(this.singletonImpl, this, 2);
        this.matchesFactory = new ViewModelFactoryProvider<>(this.singletonImpl, this, 3);
        this.moreFactory = new ViewModelFactoryProvider<>(this.singletonImpl, this, 4);
        this.newsFactory = new ViewModelFactoryProvider<>(this.singletonImpl, this, 5);
        this.playerProfileFactory = new ViewModelFactoryProvider<>(this.singletonImpl, this, 6);
        this.settingsFactory = new ViewModelFactoryProvider<>(this.singletonImpl, this, 7);
        this.splashFactory = new ViewModelFactoryProvider<>(this.singletonImpl, this, 8);
        this.squadFactory = new ViewModelFactoryProvider<>(this.singletonImpl, this, 9);
        this.tablesFactory = new ViewModelFactoryProvider<>(this.singletonImpl, this, 10);
        this.travelFactory = new ViewModelFactoryProvider<>(this.singletonImpl, this, 11);
        this.videosFactory = new ViewModelFactoryProvider<>(this.singletonImpl, this, 12);
    }

    /**
     * Builds a new map on each call from the thirteen stored providers, so the same provider
     * objects appear in every returned map.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The capacity hint of 13 matches the thirteen entries; the keys are full class names.
        MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(13);
        // Keys must equal the strings added in
        // ActivityComponentImpl.getHiltInternalFactoryFactory. For example, the HomeViewModel key
        // maps to homeFactory, which is id 0.
        builder.put("uk.co.tallevel.fli.birmingham.features.home.HomeViewModel", this.homeFactory);
        builder.put("uk.co.tallevel.fli.birmingham.features.main.MainViewModel", this.mainFactory);
        builder.put("uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel", this.garreMexFactory);
        builder.put("uk.co.tallevel.fli.birmingham.features.matches.MatchesViewModel", this.matchesFactory);
        builder.put("uk.co.tallevel.fli.birmingham.features.more.MoreViewModel", this.moreFactory);
        builder.put("uk.co.tallevel.fli.birmingham.features.news.NewsViewModel", this.newsFactory);
        builder.put("uk.co.tallevel.fli.birmingham.features.squad.playerprofile.PlayerProfileViewModel", this.playerProfileFactory);
        builder.put("uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel", this.settingsFactory);
        builder.put("uk.co.tallevel.fli.birmingham.features.splash.SplashViewModel", this.splashFactory);
        builder.put("uk.co.tallevel.fli.birmingham.features.squad.SquadViewModel", this.squadFactory);
        builder.put("uk.co.tallevel.fli.birmingham.features.tables.TablesViewModel", this.tablesFactory);
        builder.put("uk.co.tallevel.fli.birmingham.features.travel.TravelViewModel", this.travelFactory);
        builder.put("uk.co.tallevel.fli.birmingham.features.videos.VideosViewModel", this.videosFactory);
        // Callers get a read-only map and cannot add or replace providers.
        return builder.build();
    }

    /**
     * No view model here takes assisted arguments.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap() is immutable, so callers cannot add entries to it.
        return Collections.emptyMap();
    }

    /** Creates the view model selected by {@code providerId}. */
    public static final class ViewModelFactoryProvider<T> implements Provider<T> {
        /**
         * Chooses the switch case in get() and is set by the ViewModelComponentImpl constructor.
         */
        public final int providerId;
        public final SingletonComponentImpl singletonImpl;
        /**
         * The owning view model component; its singletonImpl is the same object as the field
         * above.
         */
        public final ViewModelComponentImpl viewModelImpl;

        public ViewModelFactoryProvider(SingletonComponentImpl singletonImpl, ViewModelComponentImpl viewModelImpl, int providerId) {
            this.singletonImpl = singletonImpl;
            this.viewModelImpl = viewModelImpl;
            this.providerId = providerId;
        }

        @Override
        public T get() {
            // No caching happens here, and each call constructs a new view model. The
            // repositories, storage and dispatchers it injects are the singletons from the
            // DoubleCheck providers.
            switch (this.providerId) {
                case 0: {
                    // HomeViewModel needs the most dependencies: navigator, match repository,
                    // storage, dispatchers, two string resources and a BridgeDependencies bundle.
                    Navigator navigator = this.singletonImpl.sessionRepositoryProvider.get();
                    CurrentMatchRepository currentMatchRepository = this.singletonImpl.currentMatchRepositoryProvider.get();
                    BridgeService storage = this.singletonImpl.cacheProvider.get();
                    CoroutineDispatchers dispatchers = this.singletonImpl.loggerProvider.get();
                    // The same context lookup as getBridgeClientId, used here for the team id
                    // resource; a null context throws NullPointerException.
                    Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule);
                    Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable @Provides method");
                    String optaTeamId = appContext.getString(R.string.opta_team_id);
                    Intrinsics.checkNotNullExpressionValue(optaTeamId, "appContext.getString(R.string.opta_team_id)");
                    // Reads the string resource again on each call; nothing here caches it.
                    String bridgeClientId = SingletonComponentImpl.getBridgeClientId(this.singletonImpl);
                    // loggerProvider.get() is called twice inside BridgeDependencies, but both
                    // calls return the one CoroutineDispatchers instance. The bundle and its
                    // AnalyticsDependencies therefore share dispatchers with the direct argument.
                    return (T) new HomeViewModel(
                            navigator,
                            currentMatchRepository,
                            storage,
                            dispatchers,
                            optaTeamId,
                            bridgeClientId,
                            new BridgeDependencies(
                                    this.viewModelImpl.singletonImpl.cacheProvider.get(),
                                    new AnalyticsDependencies(
                                            this.viewModelImpl.singletonImpl.sourceProvider.get(),
                                            this.viewModelImpl.singletonImpl.loggerProvider.get()
                                    ),
                                    this.viewModelImpl.singletonImpl.loggerProvider.get()
                            )
                    );
                }
                case 1:
                    // DataDependencies receives the dispatchers and the session data source. The
                    // session source and the live stream source must both be set in SponsorBinder
                    // first, or this case throws UninitializedPropertyAccessException.
                    return (T) new MainViewModel(
                            this.singletonImpl.sessionRepositoryProvider.get(),
                            new DataDependencies(
                                    this.viewModelImpl.singletonImpl.loggerProvider.get(),
                                    this.viewModelImpl.singletonImpl.dataSourceProvider.get()
                            ),
                            this.singletonImpl.remoteSourceProvider.get(),
                            this.singletonImpl.loggerProvider.get()
                    );
                case 2: {
                    FootballMatchRepository footballMatchRepository = this.singletonImpl.footballMatchRepositoryProvider.get();
                    // Work subscribes on the Rx io scheduler and results are observed on the
                    // Android main thread; cases 5, 6, 11 and 12 use the same pair.
                    Scheduler subscribeOn = Schedulers.io();
                    Scheduler observeOn = AndroidSchedulers.mainThread();
                    return (T) new GarreMexViewModel(
                            footballMatchRepository,
                            subscribeOn,
                            observeOn
                    );
                }
                case 3:
                    // Needs only the navigator and the client id string read from resources.
                    return (T) new MatchesViewModel(
                            this.singletonImpl.sessionRepositoryProvider.get(),
                            SingletonComponentImpl.getBridgeClientId(this.singletonImpl)
                    );
                case 4:
                    return (T) new MoreViewModel(this.singletonImpl.sessionRepositoryProvider.get());
                case 5: {
                    Navigator navigator = this.singletonImpl.sessionRepositoryProvider.get();
                    BridgeService storage = this.singletonImpl.cacheProvider.get();
                    String bridgeClientId = SingletonComponentImpl.getBridgeClientId(this.singletonImpl);
                    Scheduler subscribeOn2 = Schedulers.io();
                    Scheduler observeOn2 = AndroidSchedulers.mainThread();
                    // Arguments go in this order: navigator, storage, client id, then the two
                    // schedulers. VideosViewModel in case 12 takes the same order.
                    return (T) new NewsViewModel(
                            navigator,
                            storage,
                            bridgeClientId,
                            subscribeOn2,
                            observeOn2
                    );
                }
                case 6: {
                    BridgeService storage = this.singletonImpl.cacheProvider.get();
                    String bridgeClientId = SingletonComponentImpl.getBridgeClientId(this.singletonImpl);
                    Scheduler subscribeOn3 = Schedulers.io();
                    Scheduler observeOn3 = AndroidSchedulers.mainThread();
                    // Same as case 5 without the navigator.
                    return (T) new PlayerProfileViewModel(
                            storage,
                            bridgeClientId,
                            subscribeOn3,
                            observeOn3
                    );
                }
                case 7:
                    // Takes the navigator and the shared CoroutineDispatchers instance.
                    return (T) new SettingsViewModel(
                            this.singletonImpl.sessionRepositoryProvider.get(),
                            this.singletonImpl.loggerProvider.get()
                    );
                case 8:
                    // The auth provider comes from Credentials through singleton case 10. If
                    // neither a keyed nor a default provider is set, creating SplashViewModel
                    // throws.
                    return (T) new SplashViewModel(
                            this.singletonImpl.authProviderProvider.get(),
                            this.singletonImpl.loggerProvider.get()
                    );
                case 9:
                    // Cases 4, 9 and 10 each need only the navigator.
                    return (T) new SquadViewModel(this.singletonImpl.sessionRepositoryProvider.get());
                case 10:
                    return (T) new TablesViewModel(this.singletonImpl.sessionRepositoryProvider.get());
                case 11: {
                    BridgeService storage = this.singletonImpl.cacheProvider.get();
                    String bridgeClientId = SingletonComponentImpl.getBridgeClientId(this.singletonImpl);
                    Scheduler subscribeOn4 = Schedulers.io();
                    Scheduler observeOn4 = AndroidSchedulers.mainThread();
                    // Here the navigator is the last argument, after the schedulers, unlike cases
                    // 5 and 12, where it comes first.
                    return (T) new TravelViewModel(
                            storage,
                            bridgeClientId,
                            subscribeOn4,
                            observeOn4,
                            this.singletonImpl.sessionRepositoryProvider.get()
                    );
                }
                case 12: {
                    Navigator navigator = this.singletonImpl.sessionRepositoryProvider.get();
                    BridgeService storage = this.singletonImpl.cacheProvider.get();
                    String bridgeClientId = SingletonComponentImpl.getBridgeClientId(this.singletonImpl);
                    Scheduler subscribeOn5 = Schedulers.io();
                    Scheduler observeOn5 = AndroidSchedulers.mainThread();
                    return (T) new VideosViewModel(
                            navigator,
                            storage,
                            bridgeClientId,
                            subscribeOn5,
                            observeOn5
                    );
                }
                default:
                    // Reached only for an id outside 0 to 12, which the constructor here does not
                    // assign.
                    throw new AssertionError(this.providerId);
            }
        }
    }
}
