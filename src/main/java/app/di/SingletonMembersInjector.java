/*
 * Fragment-level component built by FragmentComponentImpl. Its fragment inject methods set the
 * fragment's tracker field from the singleton component's tracker provider, and view model factory
 * requests go to the owning activity component. Because that provider is wrapped in DoubleCheck,
 * the fragments injected here and MainActivity share one AnalyticsTracker.
 */
package app.di;

import java.util.Objects;

import app.fragment.PlayerProfileFragment;
import app.matches.MatchesFragment;
import app.travel.TravelFragment;
import app.ui.tables.TablesFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import home.HomeFragment;

import more.MoreFragment;

import settings.SettingsFragment;

import splash.SplashFragment;

import tracking.AnalyticsTracker;

public final class SingletonMembersInjector extends SingletonComponentBase {
    public final ActivityComponentImpl activityImpl;
    public final SingletonComponentImpl singletonImpl;

    public SingletonMembersInjector(SingletonComponentImpl singletonImpl, ActivityComponentImpl activityImpl) {
        this.singletonImpl = singletonImpl;
        this.activityImpl = activityImpl;
    }

    /**
     * These listener and lifecycle callbacks, including the ones below with empty bodies, come
     * from the implemented interfaces and do nothing in this component.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void release() {
    }

    @Override
    public void injectNewsMediaFragment(news.media.MediaFragment instance) {
        // news.media.MediaFragment and app.media.MediaFragment are different classes; each has its
        // own inject method that sets the same tracker.
        instance.tracker = this.singletonImpl.bridgeClientProvider.get();
    }

    @Override
    public void injectMoreFragment(MoreFragment instance) {
        instance.tracker = this.singletonImpl.bridgeClientProvider.get();
    }

    @Override
    public void injectTablesFragment(TablesFragment instance) {
        instance.tracker = this.singletonImpl.bridgeClientProvider.get();
    }

    @Override
    public void inject(SettingsFragment instance) {
        instance.tracker = this.singletonImpl.bridgeClientProvider.get();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void injectTravelFragment(TravelFragment instance) {
        instance.tracker = this.singletonImpl.bridgeClientProvider.get();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void inject(app.media.MediaFragment instance) {
        // Injects the app.media MediaFragment, not the news.media one handled above.
        instance.tracker = this.singletonImpl.bridgeClientProvider.get();
    }

    @Override
    public void injectGarreMex() {
    }

    @Override
    public void injectFragment(PlayerProfileFragment instance) {
        instance.tracker = this.singletonImpl.bridgeClientProvider.get();
    }

    @Override
    public void injectHomeFragment(HomeFragment instance) {
        instance.tracker = this.singletonImpl.bridgeClientProvider.get();
    }

    @Override
    public void injectSplashFragment(SplashFragment instance) {
        instance.tracker = this.singletonImpl.bridgeClientProvider.get();
    }

    @Override
    public void injectMatchesFragment(MatchesFragment instance) {
        // The tracker is resolved but this fragment keeps no reference to it
        AnalyticsTracker tracker = this.singletonImpl.bridgeClientProvider.get();
        // A null fragment throws NullPointerException here.
        Objects.requireNonNull(instance);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates, so fragments use the same view model name set and view model builder parents
        // as their activity. Each call builds a new factory.
        return this.activityImpl.getHiltInternalFactoryFactory();
    }
}
