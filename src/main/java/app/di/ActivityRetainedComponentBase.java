package app.di;

import components.ComponentMarker;

import app.fragment2.FragmentContextFixFlag;

/**
 * Base of SingletonComponentImpl, which supplies app injection and an always-empty disabled-flag
 * set.
 */
public abstract class ActivityRetainedComponentBase implements FragmentContextFixFlag.FlagEntryPoint, dagger.hilt.android.internal.managers.c_2.a_2, ComponentMarker, AppInjector {
}
