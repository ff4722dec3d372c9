/*
 * Builder that the singleton component returns for retained components; each build() creates a new
 * ActivityRetainedComponentImpl under the same singleton component.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonImpl;

    public ServiceComponentBuilder(SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Each call yields a separate retained component, each with its own lifecycle provider.
        return new ActivityRetainedComponentImpl(this.singletonImpl);
    }
}
