/*
 * Component that holds one lazily created RetainedLifecycleImpl and hands out activity component
 * builders tied to itself and the singleton component.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends FragmentComponentBase {
    /**
     * Wrapped in DoubleCheck, so the first get() creates the lifecycle and later calls return that
     * same object.
     */
    public Provider builderProvider;
    public final ActivityRetainedComponentImpl selfRef = this;
    public final SingletonComponentImpl singletonImpl;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
        this.builderProvider = DoubleCheck.provider(new ActivityRetainedBuilderProvider<>());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.builderProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Passes selfRef so each activity component built from here shares this retained component
        // as its parent.
        return new app.di.ActivityComponentBuilder(this.singletonImpl, this.selfRef);
    }

    /**
     * Creates a new RetainedLifecycleImpl on every call. The DoubleCheck wrapper in the
     * constructor is what keeps it to one per retained component.
     */
    public static final class ActivityRetainedBuilderProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
