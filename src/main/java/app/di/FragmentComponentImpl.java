package app.di;

import androidx.fragment.app.Fragment;

import builders.FragmentBuilder;

public final class FragmentComponentImpl implements FragmentBuilder {
    public final ActivityComponentImpl activityImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public Fragment fragment;
    public final SingletonComponentImpl singletonImpl;

    /**
     * Carries all three parent scopes to fragment injection; the fragment field starts null and
     * nothing here sets it.
     */
    public FragmentComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
    }
}
