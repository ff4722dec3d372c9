/*
 * Abstract type that SingletonMembersInjector extends. It gathers the fragment component contract,
 * the fragment view model entry point and the per-screen injector and listener interfaces. Because
 * SingletonMembersInjector is the concrete subclass, adding a screen's injector interface here
 * requires SingletonMembersInjector to supply that inject method.
 */
package app.di;

import app.fragment.ProfileFragmentComponent;
import app.garremex.stats.ContentListener;
import app.garremex.stats.MatchTab;
import app.garremex.stats.StatsListener;
import app.garremex.stats.TabLifecycle;
import app.travel.TravelFragmentInjector;
import app.ui.tables.TablesFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import home.ComponentInjector;

import garremex.GarreMexInjector;

import more.MoreFragmentInjector;

import news.media.NewsMediaInjector;

import splash.SplashFragmentInjector;

public abstract class SingletonComponentBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, ComponentInjector,
        MatchTab, TabLifecycle, ContentListener, StatsListener, GarreMexInjector, app.matches.FragmentInjector,
        MoreFragmentInjector, NewsMediaInjector, settings.FragmentInjector, SplashFragmentInjector,
        ProfileFragmentComponent, TablesFragmentInjector, TravelFragmentInjector, app.media.FragmentInjector {
}
