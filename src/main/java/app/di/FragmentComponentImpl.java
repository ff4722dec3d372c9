/*
 * Builder for fragment-level components. ActivityComponentImpl creates it with its parents and the
 * caller sets the fragment. build() then returns a SingletonMembersInjector, which injects
 * fragments from the singleton graph and reuses the activity's view model factory.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentComponentImpl implements FragmentComponentBuilder {
    public final ActivityComponentImpl activityImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public Fragment fragment;
    public final SingletonComponentImpl singletonImpl;

    public FragmentComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        // Returns itself, so the fragment can be set and build() called in one chain.
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new SingletonMembersInjector(this.singletonImpl, this.activityImpl);
    }
}
