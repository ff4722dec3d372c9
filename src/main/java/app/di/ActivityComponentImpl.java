/*
 * Activity-level component. It injects MainActivity from the singleton graph, opens fragment
 * components that share its parents, and gives the view model factory machinery two things: the
 * set of view model class names it may create and a builder for view model components. Each
 * instance keeps the singleton and retained components that built it, so objects drawn from their
 * DoubleCheck providers are the same instances it hands out.
 */
package app.di;

import java.util.Set;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.SetBuilder;

import uk.co.tallevel.fli.birmingham.features.main.MainActivity;

public final class ActivityComponentImpl extends ComponentBase {
    /**
     * Self reference passed to fragment components as their activity parent.
     */
    public final ActivityComponentImpl activityImpl = this;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final SingletonComponentImpl singletonImpl;

    public ActivityComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    /**
     * This entry point has nothing to inject for this component.
     */
    @Override
    public void injectExtraActivity() {
    }

    @Override
    public void apply(MainActivity injectedActivity) {
        // bridgeClientProvider is wrapped in DoubleCheck, so each injected MainActivity receives
        // the same AnalyticsTracker instance as the fragments injected from this graph.
        injectedActivity.tracker = this.singletonImpl.bridgeClientProvider.get();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new fragment builder whose parents are this activity component plus
        // the same singleton and retained components.
        return new FragmentComponentImpl(this.singletonImpl, this.activityRetainedImpl, this.activityImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Keys of every view model this component can create
        SetBuilder<String> collector = SetBuilder.newSetBuilder(13);
        // The size hint of 13 matches the thirteen names added below. These names are the same
        // strings ViewModelComponentImpl uses as keys in its provider map.
        collector.add("uk.co.tallevel.fli.birmingham.features.home.HomeViewModel");
        collector.add("uk.co.tallevel.fli.birmingham.features.main.MainViewModel");
        collector.add("uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel");
        collector.add("uk.co.tallevel.fli.birmingham.features.matches.MatchesViewModel");
        collector.add("uk.co.tallevel.fli.birmingham.features.more.MoreViewModel");
        collector.add("uk.co.tallevel.fli.birmingham.features.news.NewsViewModel");
        collector.add("uk.co.tallevel.fli.birmingham.features.squad.playerprofile.PlayerProfileViewModel");
        collector.add("uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel");
        collector.add("uk.co.tallevel.fli.birmingham.features.splash.SplashViewModel");
        collector.add("uk.co.tallevel.fli.birmingham.features.squad.SquadViewModel");
        collector.add("uk.co.tallevel.fli.birmingham.features.tables.TablesViewModel");
        collector.add("uk.co.tallevel.fli.birmingham.features.travel.TravelViewModel");
        collector.add("uk.co.tallevel.fli.birmingham.features.videos.VideosViewModel");
        // An immutable set; duplicate names would be dropped.
        Set<String> set = collector.build();
        // A new view model component builder is made on each call, on the same singleton and
        // retained parents. The factory uses it to build a component whose providers create the
        // view models.
        ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(this.singletonImpl, this.activityRetainedImpl);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, viewModelComponentBuilder);
    }
}
