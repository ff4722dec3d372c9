package app.di;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.viewmodel.ViewModelFactoryHooks;

import builders.FragmentBuilder;

import listbuild.ListCollector;

import uk.co.tallevel.fli.birmingham.features.main.MainActivity;

/**
 * Activity scope; everything it builds receives the same singleton and retained parents it was
 * given, so all screens share one set of singletons.
 */
public final class ActivityComponentImpl extends ComponentBase {
    public final ActivityComponentImpl activityImpl = this;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final SingletonComponentImpl singletonImpl;

    public ActivityComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public void injectExtraActivity() {
    }

    @Override
    public void apply(MainActivity injectedActivity) {
        // This is the same provider that fragments use, so the activity and its fragments get the
        // tracker through one source.
        injectedActivity.tracker = this.singletonImpl.bridgeClientProvider.get();
    }

    @Override
    public FragmentBuilder c() {
        // Returns a new fragment builder on each call, tied to this activity.
        return new FragmentComponentImpl(this.singletonImpl, this.activityRetainedImpl, this.activityImpl);
    }

    /**
     * These 13 names must stay in step with the keys in ViewModelComponentImpl.providers(), which
     * registers the same 13.
     */
    @Override
    public ViewModelFactoryHooks.FactoryInputs activityFactoryInputs() {
        // Keys of every view model this component can create
        ListCollector collector = new ListCollector(13);
        ((List) collector.list).add("uk.co.tallevel.fli.birmingham.features.home.HomeViewModel");
        ((List) collector.list).add("uk.co.tallevel.fli.birmingham.features.main.MainViewModel");
        ((List) collector.list).add("uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel");
        ((List) collector.list).add("uk.co.tallevel.fli.birmingham.features.matches.MatchesViewModel");
        ((List) collector.list).add("uk.co.tallevel.fli.birmingham.features.more.MoreViewModel");
        ((List) collector.list).add("uk.co.tallevel.fli.birmingham.features.news.NewsViewModel");
        ((List) collector.list).add("uk.co.tallevel.fli.birmingham.features.squad.playerprofile.PlayerProfileViewModel");
        ((List) collector.list).add("uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel");
        ((List) collector.list).add("uk.co.tallevel.fli.birmingham.features.splash.SplashViewModel");
        ((List) collector.list).add("uk.co.tallevel.fli.birmingham.features.squad.SquadViewModel");
        ((List) collector.list).add("uk.co.tallevel.fli.birmingham.features.tables.TablesViewModel");
        ((List) collector.list).add("uk.co.tallevel.fli.birmingham.features.travel.TravelViewModel");
        ((List) collector.list).add("uk.co.tallevel.fli.birmingham.features.videos.VideosViewModel");
        // Picks an immutable set by size: empty and one-element lists use compact sets, and larger
        // ones are copied into a HashSet, which drops duplicate names; 13 names take the last
        // branch.
        Set set = ((List) collector.list).isEmpty() ? Collections.emptySet()
                : ((List) collector.list).size() == 1 ? Collections.singleton(((List) collector.list).get(0))
                : Collections.unmodifiableSet(new HashSet<>((List) collector.list));
        // Each call makes a new view model builder over this activity's parents.
        ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(this.singletonImpl, this.activityRetainedImpl);
        return new ViewModelFactoryHooks.FactoryInputs(set, viewModelComponentBuilder);
    }
}
