package app.di;

import builders.ActivityBuilder;

import caching.Memoizer;

import lifecycles.RetainedLifecycle;

import providers.InstanceProvider;

public final class ActivityRetainedComponentImpl extends FragmentComponentBase {
    public InstanceProvider builderProvider;
    public final ActivityRetainedComponentImpl selfRef = this;
    public final SingletonComponentImpl singletonImpl;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
        // The raw provider creates a new object on every get(); b() always reads through the
        // Memoizer wrapper, never the raw one.
        this.builderProvider = Memoizer.memoize(new ActivityRetainedBuilderProvider<>());
    }

    @Override
    public RetainedLifecycle b() {
        return (RetainedLifecycle) this.builderProvider.get();
    }

    @Override
    public ActivityBuilder a() {
        // Each call returns a new activity builder bound to this retained component.
        return new ActivityComponentBuilder(this.singletonImpl, this.selfRef);
    }

    public static final class ActivityRetainedBuilderProvider<T> implements InstanceProvider<T> {
        @Override
        public final T get() {
            return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
        }
    }
}
